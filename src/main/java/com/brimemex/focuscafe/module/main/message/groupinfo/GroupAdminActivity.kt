/*
 * Shows a group's admins in a five-column grid and lets the user grant or revoke admin rights. The
 * activity reads the group id from its intent, asks the view model for the member list, and
 * refills the adapter whenever groupMemberListLiveData emits. Tapping the add or delete tile opens
 * AddOrDeleteUserActivity through one of two result launchers, and the returned ids go to
 * updateGroupRole. Any IMUtil group event reloads the list, and that observer must be removed in
 * onDestroy.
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
import app.databinding2.GroupAdminBinding
import app.ui.binding2.ListItem
import com.blankj.utilcode.util.BarUtils
import app.util.GridSpacingDecoration as GridSpacingItemDecoration
import app.util.dpToPx
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import group.member.item.GroupMemberAddItem
import group.member.item.GroupMemberDeleteItem

class GroupAdminActivity : BaseActivity<GroupAdminBinding, GroupInfoViewModel>() {

    /**
     * Stays empty until init reads EXTRA_GID; the launchers and reloads all use it, so a missing
     * extra sends an empty id.
     */
    private var gid: String = ""
    private var mAdminAdapter: SimpleBindingAdapterWithClick? = null

    // Role 1 grants admin rights to the selected members
    private var addAdminLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectIds = result.data?.getStringArrayExtra("result_select_ids")
                // A result with no data or no id array still calls updateGroupRole, with an empty
                // list.
                mViewModel.updateGroupRole(gid, 1, selectIds?.toList() ?: mutableListOf())
            }
        }

    // Role 0 revokes admin rights from the selected members
    private var deleteAdminLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectIds = result.data?.getStringArrayExtra("result_select_ids")
                mViewModel.updateGroupRole(gid, 0, selectIds?.toList() ?: mutableListOf())
            }
        }

    /**
     * Kept as a field so the same instance can be removed in onDestroy; the event payload is
     * ignored and every event triggers a full reload.
     */
    private val groupEventObserver = Observer<Pair<Int, String>> {
        initData()
    }

    private fun initData() {
        // The response arrives through groupMemberListLiveData, whose observer replaces the
        // adapter data.
        mViewModel.getGroupMemberList(gid, 1, true)
    }

    private fun initMemberRV() {
        val rv = mBinding.recyclerView
        mAdminAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mutableListOf()
            setOnItemClick { position, view ->
                val count = mViewModel.groupMemberCountLiveData.value ?: 0
                when {
                    // Only the add and delete tiles react; taps on ordinary member items match no
                    // branch and do nothing.
                    data[position] is GroupMemberAddItem -> {
                        // Mode 3 goes with addAdminLauncher and mode 4 with deleteAdminLauncher;
                        // swapping either would apply the wrong role to the returned ids.
                        AddOrDeleteUserActivity.start(
                            this@GroupAdminActivity,
                            addAdminLauncher,
                            3,
                            gid,
                            count
                        )
                    }
                    data[position] is GroupMemberDeleteItem -> {
                        AddOrDeleteUserActivity.start(
                            this@GroupAdminActivity,
                            deleteAdminLauncher,
                            4,
                            gid,
                            count
                        )
                    }
                }
            }
        }
        rv.layoutManager = GridLayoutManager(this, 5)
        rv.adapter = mAdminAdapter
        // Guards against stacking a second spacing decoration if the list setup runs again.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(dpToPx(18f), dpToPx(12f), false)
            )
        }
    }

    private fun initObserve() {
        mViewModel.groupMemberListLiveData.observe(this) { result ->
            mAdminAdapter?.data = mutableListOf<ListItem>().apply {
                addAll(result)
            }
            mAdminAdapter?.notifyDataSetChanged()
        }
        // observeForever is not tied to the lifecycle, so it stays active until the removeObserver
        // call in onDestroy.
        IMUtil.groupEventLiveData.observeForever(groupEventObserver)
    }

    private fun onClick(v: View) {
        if (v.id == R.id.iv_left) {
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        gid = intent.getStringExtra(EXTRA_GID) ?: ""
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener {
            onClick(it)
        }
        // The adapter is created before observing and loading, so the first emitted list has
        // somewhere to go.
        initMemberRV()
        initObserve()
        initData()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_group_admin
    }

    override fun onDestroy() {
        super.onDestroy()
        IMUtil.groupEventLiveData.removeObserver(groupEventObserver)
    }

    companion object {

        const val EXTRA_GID = "params_gid"
        fun launch(context: Context, gid: String?) {
            val target: Any = context
            val ctx = if (target is Fragment) target.requireActivity() else context
            val intent = Intent(ctx, GroupAdminActivity::class.java)
            // A context that is not an Activity can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null gid reads back as null, which init turns into an empty string.
            intent.putExtra(EXTRA_GID, gid)
            ctx.startActivity(intent)
        }
    }

}
