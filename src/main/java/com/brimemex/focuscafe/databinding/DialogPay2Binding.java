package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;

/** dialog_pay2: product and price, the two pay ways, confirm; close. */
public class DialogPay2Binding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_close, R.id.tv_product_name, R.id.tv_price, R.id.tv_wechat_pay, R.id.tv_ali_pay, R.id.tv_confirm);

    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvProductName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvWechatPay;
    public final android.widget.TextView tvAliPay;
    public final android.widget.TextView tvConfirm;

    private String mPrice;
    private String mProductName;
    private View.OnClickListener mClickListener;

    public DialogPay2Binding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 7, null, IDS));
    }

    private DialogPay2Binding(View root, Object[] b) {
        super(root);
        ivClose = (android.widget.ImageView) b[1];
        tvProductName = (android.widget.TextView) b[2];
        tvPrice = (android.widget.TextView) b[3];
        tvWechatPay = (android.widget.TextView) b[4];
        tvAliPay = (android.widget.TextView) b[5];
        tvConfirm = (android.widget.TextView) b[6];
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
        changed();
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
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
        click(mClickListener, ivClose, tvWechatPay, tvAliPay, tvConfirm);
        tvProductName.setText(mProductName);
        tvPrice.setText(mPrice == null ? "" : "¥" + mPrice);
    }
}
