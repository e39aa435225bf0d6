package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.vip.VIPCenterViewModel;
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore;

import java.util.List;

/**
 * frag_vip_fragment, one membership type's page: its name, the chosen card (kCardPos of the
 * store's cards), the "X joined" flipper, expert tags, new and hot templates, the two pictures.
 */
public class FragVipFragmentBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.tv_membership_type, R.id.tv_card, R.id.container_flipper,
            R.id.rcv_expert, R.id.rcv_newer_template, R.id.rcv_hot_template, R.id.iv_vip_pic_top,
            R.id.iv_vip_pic_bottom);

    public final TextView tvMembershipType;
    public final TextView tvCard;
    public final AdapterViewFlipper containerFlipper;
    public final RecyclerView rcvExpert;
    public final RecyclerView rcvNewerTemplate;
    public final RecyclerView rcvHotTemplate;
    public final ImageView ivVipPicTop;
    public final ImageView ivVipPicBottom;

    private VIPCenterViewModel mNViewModel;
    private View.OnClickListener mClickUtil;
    private UserMemberShipStore mKVipStore;
    private Integer mKCardPos;

    public FragVipFragmentBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 9, null, IDS));
    }

    private FragVipFragmentBinding(View root, Object[] b) {
        super(root);
        tvMembershipType = (TextView) b[1];
        tvCard = (TextView) b[2];
        containerFlipper = (AdapterViewFlipper) b[3];
        rcvExpert = (RecyclerView) b[4];
        rcvNewerTemplate = (RecyclerView) b[5];
        rcvHotTemplate = (RecyclerView) b[6];
        ivVipPicTop = (ImageView) b[7];
        ivVipPicBottom = (ImageView) b[8];
    }

    public VIPCenterViewModel getNViewModel() {
        return mNViewModel;
    }

    public void setNViewModel(VIPCenterViewModel nViewModel) {
        mNViewModel = nViewModel;
        changed();
    }

    public View.OnClickListener getClickUtil() {
        return mClickUtil;
    }

    public void setClickUtil(View.OnClickListener clickUtil) {
        mClickUtil = clickUtil;
        changed();
    }

    public UserMemberShipStore getKVipStore() {
        return mKVipStore;
    }

    public void setKVipStore(UserMemberShipStore kVipStore) {
        mKVipStore = kVipStore;
        changed();
    }

    public Integer getKCardPos() {
        return mKCardPos;
    }

    public void setKCardPos(Integer kCardPos) {
        mKCardPos = kCardPos;
        changed();
    }

    @Override
    protected void bind() {
        UserMemberShipStore store = mKVipStore;
        tvMembershipType.setText(store == null ? "" : store.getMembershipType() + (store.getMember() ? "（已开通）" : ""));
        List<UserMemberShipStore.UserMembership> cards = store == null ? null : store.getUserMembershipList();
        int pos = mKCardPos == null ? 0 : mKCardPos;
        if (cards != null && pos >= 0 && pos < cards.size()) {
            UserMemberShipStore.UserMembership card = cards.get(pos);
            tvCard.setText(card.getMembershipName() + "  " + card.getPrice() / 100 + "元");
        } else {
            tvCard.setText("");
        }
    }
}
