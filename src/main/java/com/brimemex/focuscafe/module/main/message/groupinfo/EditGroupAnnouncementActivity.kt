/*
 * Hosts a screen for viewing and editing a group's announcement, starting read-only and flipping
 * the binding's isEditable flag as the user edits, cancels or publishes. The group id and current
 * text arrive as intent extras from start, and mOldAnnouncement holds the last published text that
 * edits are compared against. Saving opens a confirmation dialog whose confirm button hands the
 * trimmed text to GroupInfoViewModel.publishAnnouncement. The publishResult LiveData then drives
 * onPublishResult, which either adopts the new text as the baseline and leaves edit mode or shows
 * a failure toast.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActEditGroupAnnouncementBinding
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.widget.MaxLengthInputFilter
import com.blankj.utilcode.util.BarUtils

class EditGroupAnnouncementActivity :
    BaseActivity<ActEditGroupAnnouncementBinding, GroupInfoViewModel>() {
    /**
     * Group id sent unchanged to both getGroupInfo and publishAnnouncement.
     */
    private var mGid = ""
    /**
     * Baseline for the save button and the discard check, replaced only after a successful
     * publish.
     */
    private var mOldAnnouncement = ""

    override fun getViewLayoutId(): Int {
        return R.layout.act_edit_group_announcement
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // A missing extra becomes an empty string, so getGroupInfo and publishAnnouncement then
        // get an empty group id.
        mGid = intent.getStringExtra(EXTRA_GID) ?: ""
        mOldAnnouncement = intent.getStringExtra(EXTRA_ANNOUNCEMENT)?: ""

        // The screen opens read-only; the edit, cancel and publish-success paths are what toggle
        // this flag.
        mBinding.isEditable = false
        mBinding.oldAnnouncement = mOldAnnouncement
        mBinding.viewModel = viewModel
        mBinding.setOnViewClick(View.OnClickListener {onClick(it)})

        // Lets the read-only announcement text scroll inside its TextView when it is longer than
        // the view.
        mBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        // Caps the input at 500 through MaxLengthInputFilter, which is given the over-limit string
        // resource.
        mBinding.aetAnnouncement.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter(
                500,
                getString(R.string.group_announcement_input_more_than_500)
            ) )

        mBinding.aetAnnouncement.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Save is enabled only while the text differs from the baseline, so with a baseline of
            // "abc", typing "abcd" enables it and deleting back to "abc" disables it again.
            override fun afterTextChanged(s: Editable?) {
                val currentText = s.toString()
                mBinding.tvSave.isEnabled = currentText != mOldAnnouncement
            }
        })
        initObserver()

        // Requests group info for mGid through the view model, which the layout can read because
        // it was bound above.
        viewModel.getGroupInfo(mGid)
    }

    private fun initObserver(){
        viewModel.run {
            publishResult.observe(this@EditGroupAnnouncementActivity){
                onPublishResult(it)
            }
        }
    }

    /**
     * On success the current input becomes the new baseline, so a later cancel compares against
     * the published text rather than the original extra.
     */
    private fun onPublishResult(isSuccess:Boolean){
        if (isSuccess){
            mOldAnnouncement = mBinding.inputText ?: ""
            mBinding.isEditable = false
        } else {
            ToastUtils.showShort("发布失败")
        }
    }

    private fun onClick(view: View){
        when(view.id){
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_edit -> {
                mBinding.isEditable = true
                // Deferred by 300 ms rather than run at once, so the keyboard and cursor are
                // applied after the switch to edit mode.
                mBinding.root.postDelayed({moveCursorToEnd()},300)

            }

            R.id.tv_save -> {
                // Trimmed text decides the dialog wording: whitespace-only input counts as empty
                // and is treated as clearing the announcement.
                val curAnnouncement = (mBinding.inputText?.trim())?.toString() ?: ""

                NormalDialog.show(supportFragmentManager) {
                    title(
                        if (curAnnouncement.isEmpty()) {
                            "确定要清空公告吗？"
                        } else {
                            "确定发布吗？"
                        })
                    message(
                        if (curAnnouncement.isEmpty()) {
                            ""
                        } else {
                            "发布后，将通知全部小组成员"
                        }
                    )
                        negativeButton {
                            label = this@EditGroupAnnouncementActivity.getString(R.string.cancel)
                        }
                        positiveButton {
                            label = this@EditGroupAnnouncementActivity.getString(R.string.btn_sure)
                            // The lambda captures curAnnouncement as read when save was tapped, so
                            // edits made while the dialog is open are not published.
                            setClickListener {
                                this@EditGroupAnnouncementActivity.onConfirmClicked(this@show, curAnnouncement, it)
                            }
                        }
                }
            }

            R.id.tv_cancel -> {
                // Only unsaved changes trigger the discard dialog, and unchanged text simply
                // leaves edit mode.
                if (mBinding.inputText != mOldAnnouncement){
                    NormalDialog.show(supportFragmentManager) {
                        title("确定放弃本次修改吗？")
                        negativeButton {
                            label = this@EditGroupAnnouncementActivity.getString(R.string.cancel)
                        }
                        positiveButton {
                            label = this@EditGroupAnnouncementActivity.getString(R.string.btn_sure)
                            setClickListener { this@EditGroupAnnouncementActivity.onOkClicked(this@show, it) }
                        }
                    }

                } else {
                    mBinding.isEditable = false
                }
            }

        }
    }

    private fun moveCursorToEnd(){
        KeyboardUtils.showSoftInput(mBinding.aetAnnouncement)
        mBinding.aetAnnouncement.setSelection(mBinding.aetAnnouncement.text?.length ?: 0)
    }

    /**
     * Closes the dialog before publishing, and the outcome arrives later through publishResult
     * rather than a return value.
     */
    private fun onConfirmClicked(dialog: NormalDialog, curAnnouncement: String, view: View){
        dialog.dismiss()
        viewModel.publishAnnouncement(mGid,curAnnouncement)

    }

    /**
     * Restoring the baseline text fires afterTextChanged, which disables the save button again.
     */
    private fun onOkClicked(dialog: NormalDialog, view: View){
        dialog.dismiss()
        mBinding.isEditable = false
        mBinding.aetAnnouncement.setText(mOldAnnouncement)
    }

    companion object {
        const val EXTRA_GID = "params_gid"
        const val EXTRA_ANNOUNCEMENT = "params_announcement"

        fun start(context: Context,groupId:String,oldAnnouncement:String?){
            var context = context
            if (context is Fragment){
                context = context.requireActivity()
            }
            val starter = Intent(context,EditGroupAnnouncementActivity::class.java)
            // An Intent started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
            // there is no existing task to add it to.
            if (context !is Activity){
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            starter.putExtra(EXTRA_GID,groupId)
            starter.putExtra(EXTRA_ANNOUNCEMENT,oldAnnouncement)
            context.startActivity(starter)
        }


    }
}
