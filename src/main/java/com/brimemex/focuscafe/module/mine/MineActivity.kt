/*
 * Runs the profile editing screen. It loads the user's info into the view model's `userInfoResult`
 * LiveData on start, then edits that object in place for gender, identity group and nickname, and
 * calls `setValue` again after each change. A new avatar is cropped, kept as `headUri` and sent
 * with the edited info when saving. Results from the nickname screen, the crop step and the photo
 * picker all come back through `onActivityResult`. The observed `updateUserInfoResult` then either
 * closes the screen or keeps it open.
 */
package com.brimemex.focuscafe.module.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.common.ListDialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.yalantis.ucrop.UCrop

import app.databinding2.ActMineBinding
import app.util.PhotoPicker

import com.blankj.utilcode.util.BarUtils

class MineActivity : BaseActivity<ActMineBinding, MineViewModel>() {

    companion object {
        const val REQUEST_NICKNAME = 2001

        fun start(context: Context) {
            var ctx = context
            if (context is Fragment) {
                ctx = context.requireActivity()
            }
            val intent = Intent(ctx, MineActivity::class.java)
            // Starting an activity from a non-Activity context needs `FLAG_ACTIVITY_NEW_TASK`,
            // because such a context has no task of its own to push onto.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Each pair holds the code stored in user info and the label shown in the dialog. The list
     * order sets the dialog position that maps back to a code.
     */
    private val genderToChoose by lazy {
        mutableListOf(
            1 to getString(R.string.gender_boy),
            2 to getString(R.string.gender_girl)
        )
    }

    private val identifyToChoose by lazy {
        mutableListOf(
            1 to getString(R.string.identify_high),
            2 to getString(R.string.identify_college),
            3 to getString(R.string.identify_graduate),
            4 to getString(R.string.identify_worker),
            5 to getString(R.string.identify_other)
        )
    }

    private val photoUtil = PhotoPicker(this)

    /**
     * Stays null until a crop result arrives, so saving without picking a new avatar passes null
     * to `updateUser`.
     */
    private var headUri : Uri? = null

    override fun getViewLayoutId(): Int {
        return R.layout.act_mine
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        binding.text = getString(R.string.mine_title)
        binding.viewModel = this@MineActivity.viewModel
        binding.clickListener = View.OnClickListener(::onClick)
        observe()
        viewModel.getUserInfo()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_change_head, R.id.sdv_head -> {
                photoUtil.showChooseDialog(supportFragmentManager)
            }
            R.id.fl_gender -> {
                // Stays -1 when gender is null or not among the codes. `return@forEachIndexed`
                // only ends the current lambda call, not the loop, but codes are unique so at most
                // one index matches. For example, gender 2 gives index 1.
                var checkedIndex = -1
                genderToChoose.map { it.first }.forEachIndexed { index, i ->
                    if (i == viewModel.userInfoResult.value?.gender) {
                        checkedIndex = index
                        return@forEachIndexed
                    }
                }
                // The callback gets the chosen position and writes that pair's code into the
                // loaded object. It then calls `setValue` with the same object so observers see
                // the change.
                ListDialogFragment.show(supportFragmentManager, genderToChoose.map { it.second }.toMutableList(), checkedIndex) { pos ->
                    val value = viewModel.userInfoResult.value
                    value?.let {
                        value.gender = genderToChoose[pos].first
                        viewModel.userInfoResult.setValue(value)
                    }
                }
            }
            R.id.fl_identity -> {
                // Works the same as gender. For example, `userGroup` 3 yields index 2, the third
                // label.
                var checkedIndex = -1
                identifyToChoose.map { it.first }.forEachIndexed { index, i ->
                    if (i == viewModel.userInfoResult.value?.userGroup) {
                        checkedIndex = index
                        return@forEachIndexed
                    }
                }
                ListDialogFragment.show(supportFragmentManager, identifyToChoose.map { it.second }.toMutableList(), checkedIndex) { pos ->
                    val value = viewModel.userInfoResult.value
                    value?.let {
                        value.userGroup = identifyToChoose[pos].first
                        viewModel.userInfoResult.setValue(value)
                    }
                }
            }
            R.id.fl_nick -> {
                // The new nickname comes back in `onActivityResult` under `REQUEST_NICKNAME`.
                ChangeNickNameActivity.start(
                    this@MineActivity,
                    viewModel.userInfoResult.value?.nickname,
                    REQUEST_NICKNAME
                )
            }

            R.id.tv_save -> {
                // 保存
                viewModel.userInfoResult.value?.also {
                    // Does nothing if user info has not loaded yet.
                    viewModel.updateUser(headUri, it)
                }
            }
        }
    }

    private fun observe() {
        viewModel.updateUserInfoResult.observe(this, Observer {
            if (it) {
                ToastUtils.showShort("保存成功")
                finish()
            }else {
                ToastUtils.showShort("保存失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than `RESULT_OK` is dropped here, so `photoUtil` never sees cancelled
        // results either.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_NICKNAME -> data?.getStringExtra("params_nickname")?.also {
                    // A blank or all-space nickname is ignored. Otherwise the trimmed text is
                    // stored, and the same object is set again to notify observers.
                    if (it.trim().isNotEmpty()) {
                        viewModel.userInfoResult.value?.nickname = it.trim()
                        viewModel.userInfoResult.setValue(viewModel.userInfoResult.value)
                    }
                }
                UCrop.REQUEST_CROP -> {
                    data?.also {
                        // The cropped image's Uri is kept for saving and shown right away in the
                        // avatar view. Request codes not matched above go to `photoUtil`.
                        headUri = UCrop.getOutput(it)
                        binding.avatarView.setImageURI(headUri)
                    }

                }
                else -> photoUtil.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
