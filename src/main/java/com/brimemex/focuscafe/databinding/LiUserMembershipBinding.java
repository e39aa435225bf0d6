package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.vip.item.MembershipItem;
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore;

/** li_user_membership, a card of the card chooser: name, price (yuan), original price; selected. */
public class LiUserMembershipBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.tv_name, R.id.tv_price, R.id.tv_original_price);

    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvOriginalPrice;
    private MembershipItem mItem;

    public LiUserMembershipBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 4, null, IDS));
    }

    private LiUserMembershipBinding(View root, Object[] b) {
        super(root);
        tvName = (TextView) b[1];
        tvPrice = (TextView) b[2];
        tvOriginalPrice = (TextView) b[3];
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ITEM) {
            mItem = (MembershipItem) variable;
            changed();
        }
        return variableId == BR_ITEM || variableId == BR_CLICK_EVENT;
    }

    @Override
    protected void bind() {
        if (mItem == null) return;
        UserMemberShipStore.UserMembership card = mItem.getUserMembership();
        tvName.setText(card.getMembershipName());
        tvPrice.setText(card.getPrice() / 100 + "元");
        tvOriginalPrice.setText(card.getOriginalPrice() / 100 + "元");
        getRoot().setSelected(mItem.getSelected());
    }
}
