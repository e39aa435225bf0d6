package com.brimemex.focuscafe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of act_beginner_guide4: the beginner guide's last step, its start button. */
public abstract class ActBeginnerGuide4Binding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActBeginnerGuide4Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
