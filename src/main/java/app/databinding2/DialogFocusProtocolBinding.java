package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseDialogViewModel;

/**
 * Abstract binding for dialog_focus_protocol, with no included layouts. Its two variables stay
 * null until a subclass setter stores them.
 */
public abstract class DialogFocusProtocolBinding extends ViewDataBinding {

    @d.b.l0
    public final Button confirmButton;
    @d.b.l0
    public final Button cancelButton;
    @d.b.l0
    public final TextView titleView;
    @d.b.l0
    public final TextView contentView;
    @d.b.l0
    public final View divider;
    @d.l.c
    public View.OnClickListener clickListener;
    @d.l.c
    public BaseDialogViewModel viewModel;

    /**
     * The fields are assigned in parameter order, so subclass calls must pass views in the same
     * order.
     */
    public DialogFocusProtocolBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, Button confirmButton,
                                         Button cancelButton, TextView titleView,
                                         TextView contentView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.contentView = contentView;
        this.divider = divider;
    }

    public abstract void setViewModel(@d.b.n0 BaseDialogViewModel viewModel);

    public abstract void setClickListener(@d.b.n0 View.OnClickListener listener);

    @d.b.n0
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @d.b.n0
    public BaseDialogViewModel getViewModel() {
        return viewModel;
    }

    @d.b.l0
    public static DialogFocusProtocolBinding inflate(@d.b.l0 LayoutInflater inflater) {
        // Uses the default component from d.l.m_2.i().
        return inflate(inflater, d.l.m_2.i());
    }

    @d.b.l0
    public static DialogFocusProtocolBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot true, a non-null root is needed for attachment.
        return inflate(inflater, root, attachToRoot, d.l.m_2.i());
    }

    @d.b.l0
    @Deprecated
    public static DialogFocusProtocolBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                                     boolean attachToRoot, @d.b.n0 Object component) {
        // The cast succeeds only when the dialog_focus_protocol layout is bound to this class.
        return (DialogFocusProtocolBinding) ViewDataBinding.U(inflater, R.layout.dialog_focus_protocol, root, attachToRoot, component);
    }

    @d.b.l0
    @Deprecated
    public static DialogFocusProtocolBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object component) {
        // Inflates with no parent and without attaching.
        return (DialogFocusProtocolBinding) ViewDataBinding.U(inflater, R.layout.dialog_focus_protocol, null, false, component);
    }

    public static DialogFocusProtocolBinding bind(@d.b.l0 View view) {
        return bind(view, d.l.m_2.i());
    }

    @Deprecated
    public static DialogFocusProtocolBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
        // The view must come from dialog_focus_protocol for this cast to succeed.
        return (DialogFocusProtocolBinding) ViewDataBinding.k(component, view, R.layout.dialog_focus_protocol);
    }
}
