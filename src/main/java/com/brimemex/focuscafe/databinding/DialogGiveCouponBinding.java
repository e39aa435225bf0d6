package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;

/** dialog_give_coupon: the coupons the VIP centre gave (close, the coupons, confirm). */
public class DialogGiveCouponBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_close, R.id.rv_letter, R.id.tv_confirm);

    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvLetter;
    public final android.widget.TextView tvConfirm;

    private View.OnClickListener mClick;

    public DialogGiveCouponBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private DialogGiveCouponBinding(View root, Object[] b) {
        super(root);
        ivClose = (android.widget.ImageView) b[1];
        rvLetter = (androidx.recyclerview.widget.RecyclerView) b[2];
        tvConfirm = (android.widget.TextView) b[3];
    }

    public View.OnClickListener getClick() {
        return mClick;
    }

    public void setClick(View.OnClickListener click) {
        mClick = click;
        changed();
    }

    @Override
    protected void bind() {
        click(mClick, ivClose, tvConfirm);
    }
}
