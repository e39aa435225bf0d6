package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of act_beginner_guide2: the beginner guide's second step, the form of the exam target. */
public abstract class ActBeginnerGuide2Binding extends ViewDataBinding {
    @NonNull
    public final EditText etMajor;
    @NonNull
    public final EditText etExamDate;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActBeginnerGuide2Binding(Object bindingComponent, View root, int localFieldCount, EditText etMajor, EditText etExamDate) {
        super(bindingComponent, root, localFieldCount);
        this.etMajor = etMajor;
        this.etExamDate = etExamDate;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
