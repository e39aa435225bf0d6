/*
 * Abstract binding for the act_main layout. Final fields reference an avatar image, an image view,
 * a content FrameLayout, five radio-button tabs inside one RadioGroup and a title text. Two
 * bindable variables, a click listener and a MainViewModel, have abstract setters and plain
 * getters. Static inflate and bind factories route to ViewDataBinding with R.layout.act_main and
 * cast the result; unlike the title-bar layouts, no included binding is registered here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.MainViewModel;

public abstract class ActMainBinding extends ViewDataBinding    {
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RadioButton homeTab;
    @NonNull
    public final RadioButton taskTab;
    @NonNull
    public final RadioButton statsTab;
    @NonNull
    public final RadioButton settingsTab;
    /**
     * Read back by getClickListener. Assigning the field directly bypasses setClickListener.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final RadioButton mineTab;
    @NonNull
    public final RadioGroup tabGroup;
    @Bindable
    public MainViewModel mViewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Each argument is stored unchanged. The five RadioButton parameters share one type, so their
     * order (home, task, stats, settings, mine) must match the caller's: a swap would still
     * compile but would bind the wrong tab.
     */
    public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatarImage
        , ImageView imageView
        , FrameLayout container
        , RadioButton homeTab
        , RadioButton taskTab
        , RadioButton statsTab
        , RadioButton settingsTab
        , RadioButton mineTab
        , RadioGroup tabGroup
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.container = container;
        this.homeTab = homeTab;
        this.taskTab = taskTab;
        this.statsTab = statsTab;
        this.settingsTab = settingsTab;
        this.mineTab = mineTab;
        this.tabGroup = tabGroup;
        this.titleText = titleText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewModel(@Nullable com.brimemex.focuscafe.module.main.MainViewModel viewModel);
    @Nullable
    public MainViewModel getViewModel() {
        // Returns null until a view model has been stored.
        return mViewModel;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component. When attachToRoot is true the inflated root is
        // added to root, but the caller still receives the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_main, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (ActMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_main, null, false, _bindingComponent);
    }

    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the data binding library which binding class to build for view; the
        // cast then narrows it to this type.
        return (ActMainBinding)bind(_bindingComponent, view, R.layout.act_main);
    }

}
