package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.dialog.PushPromptDialogViewModel;

/**
 * Abstract binding for dialog_push_prompt, with three views and two nullable variables set by
 * subclasses.
 */
public abstract class DialogPushPromptBinding extends ViewDataBinding {

    @d.b.l0
    public final ImageView iconView;
    @d.b.l0
    public final TextView messageView;
    @d.b.l0
    public final TextView confirmView;
    @d.l.c
    public View.OnClickListener clickListener;
    @d.l.c
    public PushPromptDialogViewModel viewModel;

    public DialogPushPromptBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, ImageView iconView,
                                      TextView messageView, TextView confirmView) {
        // No include is registered, so only this binding's own state drives rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.confirmView = confirmView;
    }

    public abstract void setViewModel(@d.b.n0 PushPromptDialogViewModel viewModel);

    public abstract void setClickListener(@d.b.n0 View.OnClickListener listener);

    @d.b.n0
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @d.b.n0
    public PushPromptDialogViewModel getViewModel() {
        return viewModel;
    }

    @d.b.l0
    public static DialogPushPromptBinding inflate(@d.b.l0 LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @d.b.l0
    public static DialogPushPromptBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                                  boolean attachToRoot) {
        // A null root with attachToRoot true leaves the view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @d.b.l0
    @Deprecated
    public static DialogPushPromptBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                                  boolean attachToRoot, @d.b.n0 Object component) {
        // The cast depends on dialog_push_prompt mapping to a subclass of this type.
        return (DialogPushPromptBinding) ViewDataBinding.U(inflater, R.layout.dialog_push_prompt, root, attachToRoot, component);
    }

    @d.b.l0
    @Deprecated
    public static DialogPushPromptBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object component) {
        // Inflates with no parent and without attaching.
        return (DialogPushPromptBinding) ViewDataBinding.U(inflater, R.layout.dialog_push_prompt, null, false, component);
    }

    public static DialogPushPromptBinding bind(@d.b.l0 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPushPromptBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
        // The view must be the root of a dialog_push_prompt inflation.
        return (DialogPushPromptBinding) ViewDataBinding.k(component, view, R.layout.dialog_push_prompt);
    }
}
