package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AddOrDeleteUserBinding
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

/**
 * Chooses users for one group operation: 1 add members (people who may join), 2 remove members,
 * 3 make admins, 4 remove admins. Returns the chosen ids as result_select_ids.
 */
class AddOrDeleteUserActivity : BaseActivity<AddOrDeleteUserBinding, GroupInfoViewModel>() {

    companion object {
        private const val EXTRA_TYPE = "params_type"
        private const val EXTRA_GID = "params_gid"
        private const val EXTRA_COUNT = "params_count"
        const val RESULT_IDS = "result_select_ids"

        /** The screen's view model, for the list set-ups (ChooseAdapterConfig, SelectedAdapterConfig). */
        fun viewModelOf(activity: AddOrDeleteUserActivity): GroupInfoViewModel = activity.viewModel

        fun start(
            activity: Activity, launcher: ActivityResultLauncher<Intent>, type: Int, gid: String, count: Int
        ) {
            launcher.launch(Intent(activity, AddOrDeleteUserActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_GID, gid)
                .putExtra(EXTRA_COUNT, count))
        }
    }

    private var type = 1
    private var gid = ""
    private var mChooseAdapter: SimpleBindingAdapterWithClick? = null
    private var mSelectedAdapter: SimpleBindingAdapterWithClick? = null

    /** The view model's search type for each operation. */
    private val searchType: Int
        get() = when (type) {
            1 -> GroupInfoViewModel.SEARCH_TYPE_NAME
            2 -> 3
            3 -> GroupInfoViewModel.SEARCH_TYPE_ALL
            else -> 4
        }

    override fun getViewLayoutId() = R.layout.act_add_or_delete_user

    override fun init(savedInstanceState: Bundle?) {
        type = intent.getIntExtra(EXTRA_TYPE, 1)
        gid = intent.getStringExtra(EXTRA_GID) ?: ""
        mBinding.viewModel = mViewModel
        mBinding.setTitle(getString(when (type) {
            1 -> R.string.group_add_member
            2 -> R.string.group_remove_member
            3 -> R.string.group_add_admin
            else -> R.string.group_remove_admin
        }))
        mBinding.clickListener = View.OnClickListener { onClick(it) }
        mChooseAdapter = SimpleBindingAdapterWithClick.create(this, ChooseAdapterConfig(this))
        mSelectedAdapter = SimpleBindingAdapterWithClick.create(this, SelectedAdapterConfig(this))
        mBinding.memberList.layoutManager = LinearLayoutManager(this)
        mBinding.memberList.adapter = mChooseAdapter
        mBinding.adminList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.adminList.adapter = mSelectedAdapter
        mBinding.inputEdit.doAfterTextChanged { search(it?.toString().orEmpty()) }
        mViewModel.searchResultLiveData.observe(this) {
            mChooseAdapter?.data = ArrayList<ListItem>(it)
            mChooseAdapter?.notifyDataSetChanged()
        }
        mViewModel.selectedLiveData.observe(this) {
            mSelectedAdapter?.data = ArrayList<ListItem>(it)
            mSelectedAdapter?.notifyDataSetChanged()
        }
        search("")
    }

    private fun search(text: String) {
        mViewModel.getSearchResult(searchType, gid, text, true, 500)
    }

    /** Returns the selected ids under "result_select_ids" as a string array with RESULT_OK. */
    private fun finishWithIds(ids: List<String>) {
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_IDS, ids.toTypedArray()))
        finish()
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_confirm -> {
                val ids = mViewModel.selectedLiveData.value?.map { it.getUid() } ?: emptyList()
                // removing members is confirmed first; the dialog's confirm hands the ids back
                if (type == 2) {
                    NormalDialog.show(supportFragmentManager, DeleteDialogConfig(this, ids))
                } else {
                    finishWithIds(ids)
                }
            }
        }
    }
}
