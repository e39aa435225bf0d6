package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.plan.StudyPlanViewModel;

/** Binding of act_study_plan_list: the back button and the container of the plan list fragment. */
public abstract class ActStudyPlanListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @Bindable
    protected StudyPlanViewModel mVm;

    @Bindable
    protected View.OnClickListener mClick;

    protected ActStudyPlanListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
    }

    public abstract void setVm(@Nullable StudyPlanViewModel vm);

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public StudyPlanViewModel getVm() {
        return mVm;
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
}
