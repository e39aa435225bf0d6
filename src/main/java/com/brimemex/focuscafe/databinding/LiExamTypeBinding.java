package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.exam.item.ExamTypeItem;

/** Binding of li_exam_type: one exam type of the exam-target grid. */
public abstract class LiExamTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected ExamTypeItem mItem;

    protected LiExamTypeBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable ExamTypeItem item);

    @Nullable
    public ExamTypeItem getItem() {
        return mItem;
    }
}
