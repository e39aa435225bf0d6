package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.vip.VIPCenterViewModel;
import com.brimemex.focuscafe.widget.CustomBanner;
import com.google.android.material.tabs.TabLayout;

/** act_vip_center: back, the membership-type tabs and pages, the activity banner, the buy button. */
public class ActVipCenterBinding extends PlainBinding {
    private static final SparseIntArray IDS =
            ids(R.id.iv_left, R.id.tab_layout, R.id.view_pager, R.id.vip_banner, R.id.tv_buy);

    public final ImageView ivLeft;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final CustomBanner banner;
    public final TextView tvBuy;

    private VIPCenterViewModel mViewModel;
    private View.OnClickListener mClickListener;

    public ActVipCenterBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 6, null, IDS));
    }

    private ActVipCenterBinding(View root, Object[] b) {
        super(root);
        ivLeft = (ImageView) b[1];
        tabLayout = (TabLayout) b[2];
        viewPager = (ViewPager) b[3];
        banner = (CustomBanner) b[4];
        tvBuy = (TextView) b[5];
    }

    public VIPCenterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(VIPCenterViewModel viewModel) {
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
        click(mClickListener, ivLeft, tvBuy);
    }
}
