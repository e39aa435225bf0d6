/*
 * Binds the dialog_frag_task_share layout and exposes fifteen views as final fields: two
 * ConstraintLayouts, start and end Guidelines, an avatar image view, a close icon and three share
 * icons, a ClipViewGroup, a ShareView and four text views. It declares a DialogTaskShareViewModel
 * and a click listener as bindable variables, and a subclass provides their setters. Creation goes
 * through the static inflate and bind methods, which pass the layout id to ViewDataBinding and
 * cast the result back to this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskShareViewModel;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

public abstract class DialogTaskShareBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Guidelines draw nothing themselves; they appear here as fields only because the layout gives
     * them ids, and they serve as constraint anchors.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final ImageView qqIcon;
    @NonNull
    public final ImageView weiboIcon;
    @NonNull
    public final ClipViewGroup shareClipGroup;
    @NonNull
    public final ShareView shareView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView footerView;
    // variables
    @Bindable
    public DialogTaskShareViewModel viewModel;
    /**
     * Stored by the subclass setClickHandler; getClickHandler returns null until a listener is
     * set.
     */
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * After the three framework arguments, the fifteen views are passed by position. Several share
     * a type, with four TextViews and three share ImageViews, so a swapped argument would compile
     * silently and leave a field naming the wrong view.
     */
    public DialogTaskShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , Guideline startGuideline
        , Guideline endGuideline
        , SimpleDraweeView avatarView
        , ImageView closeIcon
        , ImageView wechatIcon
        , ImageView qqIcon
        , ImageView weiboIcon
        , ClipViewGroup shareClipGroup
        , ShareView shareView
        , TextView titleView
        , TextView subtitleView
        , TextView tipView
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.avatarView = avatarView;
        this.closeIcon = closeIcon;
        this.wechatIcon = wechatIcon;
        this.qqIcon = qqIcon;
        this.weiboIcon = weiboIcon;
        this.shareClipGroup = shareClipGroup;
        this.shareView = shareView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tipView = tipView;
        this.footerView = footerView;
    }
    /**
     * Abstract setter; the implementing subclass stores the model and decides how the bound views
     * refresh from it.
     */
    public abstract void setViewModel(@Nullable DialogTaskShareViewModel viewModel);
    @Nullable
    public DialogTaskShareViewModel getViewModel() { return viewModel; }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable
    public View.OnClickListener getClickHandler() { return clickHandler; }
    /**
     * Fills in the default DataBindingComponent; attachToRoot only has an effect when root is
     * non-null.
     */
    @NonNull
    public static DialogTaskShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the two-argument overload with no parent and attachToRoot false, so attaching
     * the dialog content is left to the caller.
     */
    @NonNull
    public static DialogTaskShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTaskShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTaskShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; a layout whose binding class differs makes the cast
        // throw ClassCastException.
        return (DialogTaskShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_task_share, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogTaskShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogTaskShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_task_share, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogTaskShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Does not inflate; the given view must already have been inflated from
        // dialog_frag_task_share.
        return (DialogTaskShareBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_frag_task_share);
    }
}
