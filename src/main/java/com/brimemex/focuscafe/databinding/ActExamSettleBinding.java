package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.module.exam.ExamSettleViewModel;

/**
 * Binding of act_exam_settle (the exam target sheet): exam type grid, custom exam name, major,
 * exam date, cancel and save.
 */
public abstract class ActExamSettleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final RecyclerView rvOptions;
    @NonNull
    public final EditText aetOther;
    @NonNull
    public final EditText etMajor;
    @NonNull
    public final FrameLayout flExamTime;
    @NonNull
    public final TextView tvExamTime;

    @Bindable
    protected ExamSettleViewModel mVm;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActExamSettleBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCancel,
            TextView tvSave, RecyclerView rvOptions, EditText aetOther, EditText etMajor, FrameLayout flExamTime,
            TextView tvExamTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.rvOptions = rvOptions;
        this.aetOther = aetOther;
        this.etMajor = etMajor;
        this.flExamTime = flExamTime;
        this.tvExamTime = tvExamTime;
    }

    public abstract void setVm(@Nullable ExamSettleViewModel vm);

    @Nullable
    public ExamSettleViewModel getVm() {
        return mVm;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
