/*
 * Typed view holder for the frag_message layout. It holds a FrameLayout, an included
 * EmptyErrorBinding, a content LinearLayout, a FastRefreshLayout, a RecyclerView, an empty-state
 * TextView and a placeholder View. The factories inflate frag_message or bind to an existing view.
 * The constructor stores each view and links the included binding as a contained one. The
 * MessageViewModel and the click listener are read by getters and set through abstract setters
 * that a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.MessageViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class MessageFragmentBinding extends ViewDataBinding {
    /**
     * Views arrive already located in the inflated tree; _bindingComponent, _root and
     * _localFieldCount go unchanged to ViewDataBinding.
     */
    public MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, EmptyErrorBinding emptyErrorBinding, LinearLayout contentLayout,
        FastRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText,
        View placeholderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includedBar = emptyErrorBinding;
        // Registers the included EmptyErrorBinding with this binding so that its pending bindings
        // run when this binding executes.
        setContainedBinding(emptyErrorBinding);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.placeholderView = placeholderView;
    }
    /**
     * Assign it through setViewModel; a direct write to this public field runs no setter body and
     * announces no change.
     */
    @Bindable
    public MessageViewModel viewModel;

    @Bindable
    public View.OnClickListener clickHandler;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final EmptyErrorBinding includedBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FastRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View placeholderView;
    /**
     * Abstract; null is accepted, and getViewModel only returns the field.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);
    @Nullable public MessageViewModel getViewModel() { return viewModel; }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }


    /**
     * Uses the default binding component, which is null unless one was registered with
     * DataBindingUtil.
     */
    @NonNull public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static MessageFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root whose layout_ attributes are
     * not applied.
     */
    @Deprecated @NonNull public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_message, null, false, component);
    }

    /**
     * A fragment normally passes its container with attachToRoot false, so the layout attributes
     * resolve without adding the view twice.
     */
    @Deprecated @NonNull public static MessageFragmentBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_message, root, attachToRoot, component);
    }

    public static MessageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view is the root of a frag_message tree.
     */
    @Deprecated public static MessageFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MessageFragmentBinding)bind(component, view, R.layout.frag_message);
    }
}
