package com.brimemex.focuscafe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimemex.focuscafe.module.beginnerguide.BeginnerGuideViewModel;

/** Binding of act_beginner_guide1: the beginner guide's first step, the study types to choose. */
public abstract class ActBeginnerGuide1Binding extends ViewDataBinding {
    @NonNull
    public final View topLayout;
    @NonNull
    public final View bgView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View bottomView;

    @Bindable
    protected String mSource;

    @Bindable
    protected BeginnerGuideViewModel mViewModel;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActBeginnerGuide1Binding(Object bindingComponent, View root, int localFieldCount, View topLayout, View bgView, RecyclerView recyclerView, View bottomView) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bgView = bgView;
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    public abstract void setSource(@Nullable String source);

    @Nullable
    public String getSource() {
        return mSource;
    }

    public abstract void setViewModel(@Nullable BeginnerGuideViewModel viewModel);

    @Nullable
    public BeginnerGuideViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
