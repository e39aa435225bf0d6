package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimemex.focuscafe.module.beginnerguide.BeginnerGuideViewModel;

/** Binding of act_beginner_guide3: the beginner guide's third step, the experts to follow. */
public abstract class ActBeginnerGuide3Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rv;

    @Bindable
    protected String mSource;

    @Bindable
    protected BeginnerGuideViewModel mVm;

    @Bindable
    protected View.OnClickListener mOnClick;

    protected ActBeginnerGuide3Binding(Object bindingComponent, View root, int localFieldCount, TextView tvNext, View top, TextView tvTitle, RecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.tvNext = tvNext;
        this.top = top;
        this.tvTitle = tvTitle;
        this.rv = rv;
    }

    public abstract void setSource(@Nullable String source);

    @Nullable
    public String getSource() {
        return mSource;
    }

    public abstract void setVm(@Nullable BeginnerGuideViewModel vm);

    @Nullable
    public BeginnerGuideViewModel getVm() {
        return mVm;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
