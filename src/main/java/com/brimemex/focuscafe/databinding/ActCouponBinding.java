package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.brimemex.focuscafe.module.coupon.CouponViewModel;

/** act_coupon: back, the usable / expired tabs and their pages. */
public class ActCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_left, R.id.tab_layout, R.id.view_pager);

    public final android.widget.ImageView ivLeft;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private CouponViewModel mViewModel;
    private View.OnClickListener mClickListener;

    public ActCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private ActCouponBinding(View root, Object[] b) {
        super(root);
        ivLeft = (android.widget.ImageView) b[1];
        tabLayout = (TabLayout) b[2];
        viewPager = (ViewPager) b[3];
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
        click(mClickListener, ivLeft);
    }
}
