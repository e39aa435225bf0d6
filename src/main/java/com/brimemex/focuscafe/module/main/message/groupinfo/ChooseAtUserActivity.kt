package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ActChooseAtUserBinding
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

/**
 * Picks the member an "@" in the chat input mentions (or everyone, for owners and admins); returns
 * result_select_user_id and result_select_user_name.
 */
class ChooseAtUserActivity : BaseActivity<ActChooseAtUserBinding, GroupInfoViewModel>() {

    companion object {
        private const val EXTRA_GID = "params_gid"
        const val RESULT_USER_ID = "result_select_user_id"
        const val RESULT_USER_NAME = "result_select_user_name"

        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, gid: String) {
            launcher.launch(Intent(activity, ChooseAtUserActivity::class.java).putExtra(EXTRA_GID, gid))
        }
    }

    private var gid = ""
    private var mAdapter: SimpleBindingAdapterWithClick? = null

    override fun getViewLayoutId() = R.layout.act_choose_at_user

    override fun likeDialog() = true

    override fun init(savedInstanceState: Bundle?) {
        gid = intent.getStringExtra(EXTRA_GID) ?: ""
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { finish() }
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            setOnItemClick { position, _ ->
                val item = mViewModel.searchResultLiveData.value?.getOrNull(position) ?: return@setOnItemClick
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra(RESULT_USER_ID, item.getUid())
                    .putExtra(RESULT_USER_NAME, item.getNickname()))
                finish()
            }
        }
        mBinding.memberList.layoutManager = LinearLayoutManager(this)
        mBinding.memberList.adapter = mAdapter
        mBinding.searchInput.doAfterTextChanged { search(it?.toString().orEmpty()) }
        mViewModel.searchResultLiveData.observe(this) {
            mAdapter?.data = ArrayList<ListItem>(it)
            mAdapter?.notifyDataSetChanged()
        }
        search("")
    }

    private fun search(text: String) {
        mViewModel.getSearchResult(5, gid, text, true, 500)
    }
}
