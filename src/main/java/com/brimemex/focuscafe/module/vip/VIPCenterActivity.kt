package com.brimemex.focuscafe.module.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.common.net.toJson
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActVipCenterBinding
import com.brimemex.focuscafe.module.vip.dialog.ChooseVipCardDialogFragment
import com.brimemex.focuscafe.module.vip.dialog.CloseVIPCenterDialogFragment
import com.brimemex.focuscafe.module.vip.dialog.GiveCouponDialogFragment
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore

/**
 * The VIP centre: one VIPFragment page per membership type (sharing this activity's
 * VIPCenterViewModel), the activity banner, the member-centre gift coupon, and buying a card:
 * the card chooser, then the order page. A paid order reloads the pages.
 */
class VIPCenterActivity : BaseActivity<ActVipCenterBinding, VIPCenterViewModel>() {

    companion object {
        const val EXTRA_FROM = "params_from"

        /** from: where the centre was opened ("card", "homeCoupons", ...), sent with the order. */
        fun start(context: Context, from: String) {
            val intent = Intent(context, VIPCenterActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var from = ""
    private var stores: List<UserMemberShipStore> = ArrayList()

    private val orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.getMemberShipMainPage()
        }
    }

    private val pagerAdapter by lazy {
        object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = stores.size
            override fun getItem(position: Int): Fragment = VIPFragment.newInstance(position)
            override fun getPageTitle(position: Int) = stores[position].membershipType
        }
    }

    override fun getViewLayoutId(): Int = R.layout.act_vip_center

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener { onClick(it) }
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        viewModel.userMemberShipList.observe(this) {
            stores = it ?: ArrayList()
            pagerAdapter.notifyDataSetChanged()
        }
        viewModel.activityList.observe(this) {
            binding.banner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.banner.setBannerData(it)
        }
        viewModel.giveCouponItem.observe(this) {
            if (it != null) {
                GiveCouponDialogFragment.newInstance(supportFragmentManager, listOf(it).toJson())
            }
        }
        viewModel.getMemberShipMainPage()
        viewModel.getActivityList()
        viewModel.getCouponByMemberCenter()
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_left -> onBackPressed()
            R.id.tv_buy -> chooseCard()
        }
    }

    private fun currentPage(): VIPFragment? =
        supportFragmentManager.fragments.filterIsInstance<VIPFragment>()
            .firstOrNull { it.arguments?.getInt(VIPFragment.PARAM_CUR_POS) == binding.viewPager.currentItem }

    /** The current page's cards; the one tapped (or, on confirm, the page's card) is ordered. */
    private fun chooseCard() {
        val store = stores.getOrNull(binding.viewPager.currentItem) ?: return
        val cards = store.userMembershipList ?: return
        val page = currentPage()
        ChooseVipCardDialogFragment.showDialog(supportFragmentManager, cards.toJson(), page?.getSelectCardPos() ?: 0) { pos ->
            page?.setSelectCardPos(pos)
            val card = cards.getOrNull(pos) ?: return@showDialog
            OrderActivity.start(
                this, orderLauncher, if (store.member) 2 else 1,
                card.membershipId, card.membershipName ?: "", card.price, from
            )
        }
    }

    override fun onBackPressed() {
        CloseVIPCenterDialogFragment.showDialog(supportFragmentManager) { finish() }
    }
}
