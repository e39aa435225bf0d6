package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.ViewClickListeners;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.coupon.uibean.CouponUiBean;
import com.brimemex.focuscafe.network.resultbeans.CouponItem;

/**
 * A coupon row: li_coupon (usable, its "use" button reports to the row's click presenter) and
 * li_coupon_expired (no button): discount in yuan and the coupon's name.
 */
public class LiCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.tv_discount, R.id.tv_coupon_name, R.id.tv_coupon_use);

    public final TextView tvDiscount;
    public final TextView tvCouponName;
    @Nullable
    public final TextView tvCouponUse;
    private CouponUiBean mItem;
    private ViewClickListeners mPresenter;

    public LiCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private LiCouponBinding(View root, Object[] b) {
        super(root);
        tvDiscount = (TextView) b[1];
        tvCouponName = (TextView) b[2];
        tvCouponUse = (TextView) b[3];
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ITEM) {
            mItem = (CouponUiBean) variable;
        } else if (variableId == BR_CLICK_EVENT) {
            mPresenter = (ViewClickListeners) variable;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void bind() {
        if (tvCouponUse != null) {
            final ViewClickListeners presenter = mPresenter;
            tvCouponUse.setOnClickListener(presenter == null ? null : presenter::dispatchClick);
        }
        if (mItem == null) return;
        CouponItem coupon = mItem.getCoupon();
        tvDiscount.setText("¥" + coupon.getCouponDiscountPrice() / 100);
        tvCouponName.setText(coupon.getCouponName());
    }
}
