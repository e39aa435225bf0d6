/*
 * Abstract binding for act_white_list. It holds a RecyclerView, two included bindings (an
 * empty/error view and the title bar) and three bindable variables: a title, a click listener and
 * a WhiteListViewModel, each behind an abstract setter. The constructor stores each view and
 * registers both included bindings as children of this one. Static inflate and bind factories
 * delegate to ViewDataBinding with R.layout.act_white_list.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel;

public abstract class ActWhiteListBinding extends ViewDataBinding    {
    @NonNull
    public final EmptyErrorBinding emptyBinding;
    @NonNull
    public final TitleBarBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public String mTitle;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public WhiteListViewModel mViewModel;

    public ActWhiteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyErrorBinding emptyBinding
        , TitleBarBinding toolbarBinding
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyBinding = emptyBinding;
            // Registers the included empty/error binding as contained, so this binding drives its
            // pending bindings. The call comes right after assignment because it passes the field
            // itself.
            setContainedBinding(this.emptyBinding);

        this.toolbarBinding = toolbarBinding;
            // Same registration for the title bar. Both included bindings are registered, not only
            // one.
            setContainedBinding(this.toolbarBinding);

        this.recyclerView = recyclerView;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        // Null until setTitle or a direct field write stores a value.
        return mTitle;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewModel(@Nullable com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel viewModel);
    @Nullable
    public WhiteListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. Inflation and the cast happen in the next
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActWhiteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_white_list, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return (ActWhiteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_white_list, null, false, _bindingComponent);
    }

    public static ActWhiteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActWhiteListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Used for a view already inflated from act_white_list. The layout id selects this binding
        // class.
        return (ActWhiteListBinding)bind(_bindingComponent, view, R.layout.act_white_list);
    }

}
