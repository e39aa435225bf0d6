/*
 * Shows one group's info screen for the group id passed in the launch intent. From it the user can
 * mute the group, rename it, add or remove members, open the member and admin pages, and leave or
 * dissolve the group. Every change goes through the view model, and the activity reacts to its
 * LiveData: the member list refills the grid, and an operation flag either opens MainActivity or
 * closes this screen. A refresh observer registered with IMUtil reloads the data on outside events
 * until onDestroy removes it. The three result launchers are field initializers, so they are
 * registered before the activity starts.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import app.databinding2.GroupInfoBinding
import com.brimemex.focuscafe.module.main.MainActivity
import group.member.item.GroupMemberAddItem
import group.member.item.GroupMemberDeleteItem
import app.util.GridSpacingDecoration as GridSpacingItemDecoration
import app.util.dpToPx
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.ToastUtils

class GroupInfoActivity : BaseActivity<GroupInfoBinding, GroupInfoViewModel>() {

    companion object {

        /**
         * Launches the screen for the given group id; a null id reaches init as a missing extra
         * and becomes an empty string there.
         */
        fun start(context: Context, gid: String?) {
            val reallyContext = if (context is Fragment) {
                context.requireActivity()
            } else {
                context
            }
            val intent = Intent(reallyContext, GroupInfoActivity::class.java)
            // Starting an activity from a context that is not an Activity needs a new task,
            // otherwise the platform refuses the start.
            if (reallyContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(gidParamKey, gid)
            reallyContext.startActivity(intent)
        }

        const val gidParamKey = "params_gid"
    }

    /**
     * Group id read once in init; every view model call in this class passes it.
     */
    private var gid = ""

    private var mMemberAdapter: SimpleBindingAdapterWithClick? = null

    override fun getViewLayoutId() = R.layout.act_group_info

    /**
     * Order matters: the adapter must exist before initObserve, so member lists delivered to the
     * observer have an adapter to fill. initData runs last to request the data those observers
     * wait for.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        gid = intent.getStringExtra(gidParamKey) ?: ""
        binding.viewModel = mViewModel
        binding.clickListener = View.OnClickListener { onClick(it) }
        // Returns early when the new checked state already equals notDisturbLiveData, so setting
        // the switch to the loaded value sends no request; only a change that differs from it
        // calls setSessionNotDisturb.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == mViewModel.notDisturbLiveData.value) return@setOnCheckedChangeListener
            mViewModel.setSessionNotDisturb(gid, isChecked)
        }
        initMemberRV()
        initObserve()
        initData()
    }

    private fun initMemberRV() {
        binding.recyclerView.apply {
            // Item clicks look up the item by position, and only the add and delete cells react.
            // Each opens the member picker with its own launcher and the current member count, or
            // 0 before the count has loaded.
            mMemberAdapter = SimpleBindingAdapterWithClick.create(this@GroupInfoActivity) {
                data = mutableListOf()
                setOnItemClick { position, _ ->
                    val list = data
                    val item = list[position]
                    // 1: add members, 2: remove members
                    if (item is GroupMemberAddItem) {
                        AddOrDeleteUserActivity.start(this@GroupInfoActivity, addUserLauncher, 1, gid,
                            mViewModel.groupMemberCountLiveData.value ?: 0)
                    } else if (item is GroupMemberDeleteItem) {
                        AddOrDeleteUserActivity.start(this@GroupInfoActivity, deleteUserLauncher, 2, gid,
                            mViewModel.groupMemberCountLiveData.value ?: 0)
                    }
                }
            }
            // Five columns; the guard below keeps a second spacing decoration from stacking if
            // this method runs again.
            layoutManager = GridLayoutManager(this@GroupInfoActivity, 5)
            adapter = mMemberAdapter
            if (itemDecorationCount == 0) {
                val itemDecoration = GridSpacingItemDecoration(dpToPx(18f), dpToPx(12f), false)
                addItemDecoration(itemDecoration)
            }
        }
    }

    private fun initObserve() {
        mViewModel.groupMemberListLiveData.observe(this) {
            // Copies the list into a new ArrayList so the adapter holds its own list, then redraws
            // the whole grid.
            mMemberAdapter?.data = ArrayList(it)
            mMemberAdapter?.notifyDataSetChanged()
        }
        // A flag of 1 opens MainActivity with the "tag_message" argument, 2 closes this screen,
        // and any other value does nothing.
        mViewModel.operationFlag.observe(this) {
            if (it == 1) {
                MainActivity.start(this, "tag_message")
            } else if (it == 2) {
                finish()
            }
        }

        IMUtil.observeRefresh(groupEventObserver)
    }

    /**
     * Events whose first value is 4 are ignored; any other event reloads group info, session and
     * member list, so changes made elsewhere show here.
     */
    private val groupEventObserver = Observer<Pair<Int, String>> {
        if (it.first == 4) {
            // do nothing
        } else {
            initData()
        }
    }

    /**
     * Runs after the member picker returns. A result other than OK is ignored, and a missing id
     * array becomes an empty list that is still sent to joinGroup.
     */
    private var addUserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val intent = it.data
            val list = intent?.getStringArrayExtra("result_select_ids")?.toList()
                ?: ArrayList()
            mViewModel.joinGroup(gid, list)
        }

    /**
     * Same flow as addUserLauncher, but the picked ids go to kickOutGroup.
     */
    private var deleteUserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val intent = it.data
            val list = intent?.getStringArrayExtra("result_select_ids")?.toList()
                ?: ArrayList()
            mViewModel.kickOutGroup(gid, list)
        }

    /**
     * Rejects a missing or empty new name with a toast before calling updateGroupName, so this
     * path never sends an empty name.
     */
    private val editGroupNameLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val intent = it.data
            val newGroupName = intent?.getStringExtra("result_group_name")
            if (newGroupName.isNullOrEmpty()) {
                ToastUtils.showShort("小组名称不能为空")
                return@registerForActivityResult
            }

            mViewModel.updateGroupName(gid, newGroupName)
        }

    /**
     * Requests group info, session state and the member list; the results arrive through the view
     * model's LiveData observed in initObserve.
     */
    private fun initData() {
        mViewModel.getGroupInfo(gid)
        mViewModel.getMXSession(gid)
        mViewModel.getGroupMemberList(gid, -1, false)
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_more -> {
                GroupMemberActivity.start(this, gid)
            }
            R.id.tv_admin -> {
                GroupAdminActivity.launch(this, gid)
            }
            R.id.tv_name -> {
                // Passes the current name, which is null if group info has not loaded yet.
                val info = mViewModel.groupInfoLiveData.value
                EditGroupNameActivity.start(this, editGroupNameLauncher, info?.name)
            }
            R.id.tv_exit -> {
                // member is null until the view model has loaded it, and in that case the leave
                // dialog is shown.
                val member = mViewModel.groupMemberLiveData.value
                // role 2 dissolves the group, any other role leaves it
                if (member?.role == 2) {
                    NormalDialog.show(this.supportFragmentManager) {
                        title(getString(R.string.group_destroy_alert))
                        message(getString(R.string.group_destroy_alert_desc))
                        positiveButton {
                            label = "确定"
                            setClickListener {
                                dismiss()
                                mViewModel.destroyGroup(gid)
                            }
                        }
                        negativeButton {
                            label = "取消"
                        }
                    }
                } else {
                    NormalDialog.show(this.supportFragmentManager) {
                        title(getString(R.string.group_exit_alert))
                        message(getString(R.string.group_exit_alert_desc))
                        positiveButton {
                            label = "确定"
                            setClickListener {
                                dismiss()
                                mViewModel.exitAndDeleteGroup(gid)
                            }
                        }
                        negativeButton {
                            label = "取消"
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters the observer added in initObserve so later events no longer call initData on
     * this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMUtil.removeRefresh(groupEventObserver)
    }
}
