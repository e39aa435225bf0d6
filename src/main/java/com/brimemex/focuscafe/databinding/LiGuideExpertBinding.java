package com.brimemex.focuscafe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.data.guide.expert.ExpertItem;

/** Binding of li_guide_expert: one expert the beginner guide recommends. */
public abstract class LiGuideExpertBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvIntro;

    @Bindable
    protected ExpertItem mItem;

    protected LiGuideExpertBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvIntro) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvIntro = tvIntro;
    }

    public abstract void setItem(@Nullable ExpertItem item);

    @Nullable
    public ExpertItem getItem() {
        return mItem;
    }
}
