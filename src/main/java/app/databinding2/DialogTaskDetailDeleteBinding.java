/*
 * Abstract binding for dialog_task_detail_delete. It holds five TextViews (cancel, confirm, title,
 * content and action) and one bindable click listener whose setter is abstract. Static inflate and
 * bind factories delegate to ViewDataBinding with the dialog's layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class DialogTaskDetailDeleteBinding extends ViewDataBinding    {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    /**
     * The only bindable variable. Writing it directly skips setClickListener, so no rebind is
     * scheduled for that write.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView actionText;

    /**
     * All five parameters are TextViews, so the argument order must match the caller's. A swapped
     * pair still compiles but would bind the wrong view.
     */
    public DialogTaskDetailDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , TextView confirmText
        , TextView titleText
        , TextView contentText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns null until a listener has been stored.
        return mClickListener;
    }

    @NonNull
    public static DialogTaskDetailDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. The returned value is the binding, not the
        // parent view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTaskDetailDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (DialogTaskDetailDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_detail_delete, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static DialogTaskDetailDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTaskDetailDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates unattached and with no parent layout params.
        return (DialogTaskDetailDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_detail_delete, null, false, _bindingComponent);
    }

    public static DialogTaskDetailDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTaskDetailDeleteBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps an existing view of this layout. The layout id picks the binding class before the
        // cast.
        return (DialogTaskDetailDeleteBinding)bind(_bindingComponent, view, R.layout.dialog_task_detail_delete);
    }

}
