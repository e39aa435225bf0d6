/*
 * A dialog-styled screen edits a group name and hands the result back to its caller. start puts
 * the current name into the intent and launches through the caller's launcher. init binds that
 * name to the layout, caps the input length and opens the keyboard. Finish returns the trimmed
 * name under EXTRA_RESULT_GROUP_NAME with RESULT_OK, while cancel returns RESULT_CANCELED with no
 * data.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.databinding2.ActEditGroupNameBinding
import app.decoration.LengthLimitFilter
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils

class EditGroupNameActivity : BaseActivity<ActEditGroupNameBinding, GroupInfoViewModel>() {

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.groupName = intent.getStringExtra(EXTRA_GROUP_NAME)
        mBinding.viewModel = mViewModel
        mBinding.clickHandler = View.OnClickListener {
            handleClick(it)
        }
        // The filter is given the limit 13 and the message to show when input goes past it.
        val inputFilter = arrayOf<InputFilter>(LengthLimitFilter(13, getString(R.string.group_name_input_more_than_13)))
        mBinding.aetName.filters = inputFilter

        // The keyboard is raised at once so the user can type straight into the name field.
        KeyboardUtils.showSoftInput(mBinding.aetName)
    }

    private fun handleClick(view: View) {
        fun submit() {
            // A null binding value becomes empty, so the emptiness check below also rejects it.
            val groupName = mBinding.groupName ?: ""
            val formatName = groupName.trim()
            // For example, "  cafe " is sent back as "cafe", while all-blank input shows a toast
            // and keeps the screen open.
            if (formatName.isEmpty()) {
                ToastUtils.showShort("群名称不能为空")
                return
            }
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT_GROUP_NAME, formatName)
            setResult(RESULT_OK, intent)
            finish()
        }

        when (view.id) {
            R.id.tv_cancel -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.tv_finish -> submit()
        }
    }

    override fun getViewLayoutId() = R.layout.act_edit_group_name

    override fun likeDialog(): Boolean = true

    companion object {
        const val EXTRA_GROUP_NAME = "params_group_name"
        const val EXTRA_RESULT_GROUP_NAME = "result_group_name"

        /**
         * The launcher must already be registered by the caller, which reads the result under
         * EXTRA_RESULT_GROUP_NAME.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, groupName: String?) {
            val intent = Intent(context, EditGroupNameActivity::class.java)
            intent.putExtra(EXTRA_GROUP_NAME, groupName)
            launcher.launch(intent)
        }
    }
}
