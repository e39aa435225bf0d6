package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.coupon.CouponViewModel;

/** frag_coupon: one page of coupons. */
public class FragCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.recycler_view);

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private CouponViewModel mViewModel;
    private View.OnClickListener mClickListener;

    public FragCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 2, null, IDS));
    }

    private FragCouponBinding(View root, Object[] b) {
        super(root);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) b[1];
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
    protected void bind() {
    }
}
