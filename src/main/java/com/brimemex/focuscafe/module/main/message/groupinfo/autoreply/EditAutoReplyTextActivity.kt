/*
 * Edits a single auto-reply text and hands it back to the caller as an activity result. start()
 * passes in the original text and a position. init() shows that text and keeps the save button
 * enabled only while there is a real change. Cancelling with a pending change asks for
 * confirmation first. Saving returns the edited content together with the unchanged position, so
 * the caller can tell which entry to update.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo.autoreply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActEditAutoReplyTextBinding
import com.brimemex.focuscafe.widget.MaxLengthFilter
import com.brimemex.focuscafe.widget.dialog.NormalDialog

import com.blankj.utilcode.util.BarUtils

class EditAutoReplyTextActivity : BaseActivity<ActEditAutoReplyTextBinding, AutoReplyViewModel>() {

    /**
     * Original text that afterTextChanged compares against; it stays empty if the caller passed no
     * content extra.
     */
    private var mOldContent: String = ""
    /**
     * Not used for editing; it is only returned in the save result, and it is -1 when the caller
     * supplied no position.
     */
    private var mPosition: Int = -1

    override fun getViewLayoutId(): Int {
        return R.layout.act_edit_auto_reply_text
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        mOldContent = intent.getStringExtra(PARAMS_CONTENT_KEY) ?: ""
        mPosition = intent.getIntExtra(PARAMS_POSITION_KEY, -1)

        mBinding.setContent(mOldContent)
        mBinding.setViewModel(mViewModel)
        mBinding.setOnClick { onClick(it) }

        // Assigning a new array replaces any existing filters, so MaxLengthFilter with its
        // 500-character limit and message is the only one left.
        mBinding.aetAutoReply.filters = arrayOf(MaxLengthFilter(500, getString(R.string.auto_reply_text_input_more_than_500)))

        mBinding.aetAutoReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, with an original of "hi", typing "hi" again disables save, and clearing
            // the field also disables it.
            override fun afterTextChanged(s: Editable?) {
                // Saving is only possible when the text is non-empty and differs from the original
                mBinding.tvSave.isEnabled =
                    !(s.toString() == mOldContent || (s?.length ?: 0) <= 0)
            }

        })
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                // The enabled state of the save button doubles as the unsaved-changes flag, so an
                // unchanged or empty field exits right away without a dialog.
                if (!mBinding.tvSave.isEnabled) {
                    setResult(RESULT_CANCELED)
                    finish()
                    return
                }
                // Only the positive button cancels and finishes; the negative button sets just a
                // label, so the activity stays open with the edit kept.
                NormalDialog.show(
                    supportFragmentManager,
                    fun(normalDialog: NormalDialog) {
                        normalDialog.message("确定放弃本次修改吗？")
                        normalDialog.positiveButton {
                            label = "确定"
                            setClickListener {
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        }
                        normalDialog.negativeButton {
                            label = "取消"
                        }
                    })
            }
            R.id.tv_save -> {
                val intent = Intent()
                // The text goes back under RESULT_CONTENT_KEY, while the position reuses the input
                // key PARAMS_POSITION_KEY.
                intent.putExtra(RESULT_CONTENT_KEY, mBinding.getContent())
                intent.putExtra(PARAMS_POSITION_KEY, mPosition)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        const val PARAMS_CONTENT_KEY = "params_content"
        const val RESULT_CONTENT_KEY = "result_content"
        const val PARAMS_POSITION_KEY = "params_position"

        /**
         * The caller receives the result in onActivityResult, matched by requestCode.
         */
        fun start(activity: Activity, requestCode: Int, content: String, position: Int) {
            val intent = Intent(activity, EditAutoReplyTextActivity::class.java)
            intent.putExtra(PARAMS_CONTENT_KEY, content)
            intent.putExtra(PARAMS_POSITION_KEY, position)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
