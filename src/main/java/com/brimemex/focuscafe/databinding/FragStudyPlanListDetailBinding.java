package com.brimemex.focuscafe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.module.plan.StudyPlanViewModel;

/** Binding of frag_study_plan_list_detail: the day-grouped plan list of one study package. */
public abstract class FragStudyPlanListDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected StudyPlanViewModel mViewModel;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected FragStudyPlanListDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public StudyPlanViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
