package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;

/** dialog_user_membership_list: the card chooser (close, the cards, confirm). */
public class DialogUserMembershipListBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_close, R.id.rv_user_membership, R.id.tv_confirm);

    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvUserMembership;
    public final android.widget.TextView tvConfirm;

    private View.OnClickListener mOnClick;

    public DialogUserMembershipListBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private DialogUserMembershipListBinding(View root, Object[] b) {
        super(root);
        ivClose = (android.widget.ImageView) b[1];
        rvUserMembership = (androidx.recyclerview.widget.RecyclerView) b[2];
        tvConfirm = (android.widget.TextView) b[3];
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
        click(mOnClick, ivClose, tvConfirm);
    }
}
