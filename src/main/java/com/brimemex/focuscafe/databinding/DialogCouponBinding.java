package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;

/** dialog_coupon: the user's coupons, their count; close. */
public class DialogCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_close, R.id.tv_count, R.id.rv_coupons);

    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvCount;
    public final androidx.recyclerview.widget.RecyclerView rvCoupons;

    private View.OnClickListener mInter;
    private Integer mCouponCount;

    public DialogCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private DialogCouponBinding(View root, Object[] b) {
        super(root);
        ivClose = (android.widget.ImageView) b[1];
        tvCount = (android.widget.TextView) b[2];
        rvCoupons = (androidx.recyclerview.widget.RecyclerView) b[3];
    }

    public View.OnClickListener getInter() {
        return mInter;
    }

    public void setInter(View.OnClickListener inter) {
        mInter = inter;
        changed();
    }

    public Integer getCouponCount() {
        return mCouponCount;
    }

    public void setCouponCount(Integer couponCount) {
        mCouponCount = couponCount;
        changed();
    }

    @Override
    protected void bind() {
        click(mInter, ivClose);
        tvCount.setText("你有" + (mCouponCount == null ? 0 : mCouponCount) + "张优惠券");
    }
}
