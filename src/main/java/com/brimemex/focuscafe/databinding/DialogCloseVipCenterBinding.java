package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;

/** dialog_close_vip_center: "leave the VIP centre?" (close, continue). */
public class DialogCloseVipCenterBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.tv_close, R.id.tv_continue);

    public final android.widget.TextView tvClose;
    public final android.widget.TextView tvContinue;

    private View.OnClickListener mOnClick;

    public DialogCloseVipCenterBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 3, null, IDS));
    }

    private DialogCloseVipCenterBinding(View root, Object[] b) {
        super(root);
        tvClose = (android.widget.TextView) b[1];
        tvContinue = (android.widget.TextView) b[2];
    }

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setOnClick(View.OnClickListener onClick) {
        mOnClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        click(mOnClick, tvClose, tvContinue);
    }
}
