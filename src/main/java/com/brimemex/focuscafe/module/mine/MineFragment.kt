package com.brimemex.focuscafe.module.mine

import android.os.Bundle
import android.view.View
import app.databinding2.FragMineBinding
import com.blankj.utilcode.util.AppUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.BaseMainFragment
import com.brimemex.focuscafe.module.setting.AboutActivity
import com.brimemex.focuscafe.module.setting.FeedbackActivity
import com.brimemex.focuscafe.module.setting.SettingActivity
import com.brimemex.focuscafe.module.vip.VIPCenterActivity

/**
 * The main screen's "mine" tab: the user's avatar and nickname, this week's cups, focus minutes and
 * finished tasks, and the rows to the profile, feedback, settings, about and VIP centre pages.
 */
class MineFragment : BaseMainFragment<FragMineBinding, MineViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.frag_mine

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickListener(View.OnClickListener { onClick(it) })
        mBinding.tvName.text = AppUtils.getAppVersionName()
        UserManager.instance.user.observe(viewLifecycleOwner) { user ->
            mBinding.includedLayout.tvTitle.text = user?.nickname
            mBinding.includedLayout.ivHeader.setImageURI(user?.avatar)
        }
        mViewModel.weekStatistics.observe(viewLifecycleOwner) { mBinding.setStatistics(it) }
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    private fun refresh() {
        mViewModel.getUserInfo()
        mViewModel.loadWeekStatistics()
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_profile -> MineActivity.start(requireContext())
            R.id.tv_pro -> FeedbackActivity.start(requireContext())
            R.id.fl0 -> SettingActivity.start(requireContext())
            R.id.fl1 -> AboutActivity.start(requireContext())
            R.id.tv_vip -> VIPCenterActivity.start(requireContext(), "mine")
        }
    }
}
