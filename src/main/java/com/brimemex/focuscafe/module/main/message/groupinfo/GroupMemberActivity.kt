/*
 * Shows the members of one group in a five-column grid, and lets the user open a picker to add or
 * remove members. start() passes the group id as an extra. init reads it, sets up the grid and the
 * observers, and then asks the view model for the group info and the member list. Each member-list
 * emission replaces the adapter data. Tapping the add or delete tile opens the picker through one
 * of two result launchers, and the chosen ids go to joinGroup or kickOutGroup. A forever observer
 * on IMUtil.groupEventLiveData reloads everything on each group event, and onDestroy removes it.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import app.databinding2.ActGroupMemberBinding
import group.member.item.GroupMemberAddItem
import group.member.item.GroupMemberDeleteItem
import app.util.GridSpacingDecoration as GridSpacingItemDecoration
import app.util.dpToPx
import app.ui.binding2.ListItem
import com.blankj.utilcode.util.BarUtils

/**
 * 群成员列表页
 */
class GroupMemberActivity : BaseActivity<ActGroupMemberBinding, GroupInfoViewModel>() {
    companion object {
        const val PARAMS_GID = "params_gid"

        /**
         * When the resolved context is not an Activity, NEW_TASK is added, because Android
         * requires that flag to start an activity from a non-Activity context. A null gid is
         * stored as a null extra, and init turns it into an empty string.
         */
        fun start(context: Context, gid: String?) {
            // 传入的可能是 Fragment，此时改用其宿主 Activity
            val activityContext = if ((context as Any) is Fragment) {
                (context as Fragment).requireActivity()
            } else {
                context
            }

            val intent = Intent(activityContext, GroupMemberActivity::class.java)
            if (activityContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(PARAMS_GID, gid)
            activityContext.startActivity(intent)
        }
    }

    /**
     * Stays empty until init reads the extra; the launchers and initData all read this field.
     */
    private var gid: String = ""
    private var mMemberAdapter: SimpleBindingAdapterWithClick? = null

    /**
     * Registered as a property so the launcher exists before the activity is started. Results
     * other than RESULT_OK are dropped, and a missing id array becomes an empty list passed to
     * joinGroup.
     */
    private var addUserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val result = it.data
        val uidList = result?.getStringArrayExtra("result_select_ids")
        mViewModel.joinGroup(gid, uidList?.toList() ?: arrayListOf())
    }

    /**
     * Works like the add launcher, but sends the selected ids to kickOutGroup.
     */
    private var deleteUserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val result = it.data
        val uidList = result?.getStringArrayExtra("result_select_ids")
        mViewModel.kickOutGroup(gid, uidList?.toList() ?: arrayListOf())
    }

    // 数据变动观察者
    private val groupEventObserver = object : Observer<Pair<Int, String>> {
        // The event's pair is ignored; every emission simply refetches the group info and the full
        // member list.
        override fun onChanged(p: Pair<Int, String>?) {
            initData()
        }

    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_group_member
    }

    /**
     * initMemberRV must run before initObserve so the adapter exists when the member LiveData
     * delivers a cached value; otherwise the null-safe assignment would skip it.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        gid = intent.getStringExtra(PARAMS_GID) ?: ""
        binding.viewModel = mViewModel
        binding.clickHandler = View.OnClickListener {
            onClick(it)
        }
        initMemberRV()
        initObserve()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever is not tied to this activity's lifecycle, so without this removal the
        // observer would outlive the activity.
        IMUtil.groupEventLiveData
            .removeObserver(groupEventObserver)
    }

    private fun initData() {
        mViewModel.getGroupInfo(gid)
        mViewModel.getGroupMemberList(gid, -1, true)
    }

    private fun initMemberRV() {
        binding.rvMembers.apply {
            mMemberAdapter = SimpleBindingAdapterWithClick.create(this@GroupMemberActivity) {
                data = arrayListOf()
                // Only the add and delete tiles react. They open the picker in mode 1 or 2 with
                // the matching launcher and the current member count, which is 0 before the count
                // has loaded.
                setOnItemClick { position, _ ->
                    if (data[position] is GroupMemberAddItem) {
                        // 邀请用户
                        AddOrDeleteUserActivity.start(
                            this@GroupMemberActivity,
                            addUserLauncher,
                            1,
                            gid,
                            mViewModel.groupMemberCountLiveData.value ?: 0
                        )
                    } else if (data[position] is GroupMemberDeleteItem) {
                        // 剔除用户
                        AddOrDeleteUserActivity.start(
                            this@GroupMemberActivity,
                            deleteUserLauncher,
                            2,
                            gid,
                            mViewModel.groupMemberCountLiveData.value ?: 0
                        )
                    }
                }
            }
            layoutManager = GridLayoutManager(this@GroupMemberActivity, 5)
            adapter = mMemberAdapter

            //添加space的装饰
            if (itemDecorationCount == 0) {
                val spaceDecoration = GridSpacingItemDecoration(dpToPx(18f), dpToPx(12f), false)
                addItemDecoration(spaceDecoration)
            }
        }
    }

    private fun initObserve() {
        mViewModel.groupMemberListLiveData.observe(this, {
            // A new list is built from the emitted items, and notifyDataSetChanged redraws the
            // whole grid.
            mMemberAdapter?.data =
                ArrayList<ListItem>().apply {
                    addAll(it)
                }
            mMemberAdapter?.notifyDataSetChanged()
        })

        // 更新群成员列表
        IMUtil.groupEventLiveData
            .observeForever(groupEventObserver)
    }

    /**
     * Only the back icon is handled; clicks from any other view do nothing.
     */
    private fun onClick(v: View) {
        v.let {
            when(it.id) {
                R.id.iv_left -> {
                    finish()
                }
                else -> {}
            }
        }
    }
}
