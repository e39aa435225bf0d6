package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.EmptyErrorBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.coupon.CouponViewModel;

/** frag_coupon: one page of coupons, and its empty / error view. */
public class FragCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.recycler_view);
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    static {
        INCLUDES.setIncludes(0, new String[] {"include_empty_error"}, new int[] {2},
                new int[] {R.layout.include_empty_error});
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final EmptyErrorBinding emptyBinding;

    private CouponViewModel mViewModel;
    private View.OnClickListener mClickListener;

    public FragCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 3, INCLUDES, IDS));
    }

    private FragCouponBinding(View root, Object[] b) {
        super(root);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) b[1];
        emptyBinding = (EmptyErrorBinding) b[2];
        setContainedBinding(emptyBinding);
    }

    public CouponViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CouponViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        changed();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || emptyBinding.hasPendingBindings();
    }

    @Override
    protected void bind() {
        emptyBinding.setViewModel(mViewModel);
        executeBindingsOn(emptyBinding);
    }
}
