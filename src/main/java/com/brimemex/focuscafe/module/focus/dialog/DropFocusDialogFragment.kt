/*
 * Shows a modal two-button prompt that asks whether to keep focusing or give up, and reports the
 * choice to a callback from the caller. show() builds the dialog, attaches the callback and
 * displays it, and both button taps then reach onClick through the binding.
 */
package com.brimemex.focuscafe.module.focus.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogDropFocusBinding
import com.blankj.utilcode.util.SizeUtils

/**
 * @Desc： 放弃专注弹窗
 */
class DropFocusDialogFragment : BaseDialog<DialogDropFocusBinding, BaseDialogViewModel>() {
    /**
     * Set only by show() as a plain field, not saved in arguments, so a dialog the system
     * recreates has no callback and its buttons only dismiss.
     */
    private var mCallBack: CallBack? = null

    interface CallBack {
        fun onContinueFocus()
        fun onDropFocus()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            callBack: CallBack? = null,
        ) {
            DropFocusDialogFragment()
                .apply {
                    mCallBack = callBack
                    show(fragmentManager, DropFocusDialogFragment::class.java.simpleName)
                }
        }
    }

    /**
     * The callback runs before dismiss, and with a null callback either button just closes the
     * dialog.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_continue_focus -> {
                mCallBack?.onContinueFocus()
                dismiss()
            }
            R.id.tv_drop_focus -> {
                mCallBack?.onDropFocus()
                dismiss()
            }
        }
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_drop_focus

    override fun init(savedInstanceState: Bundle?) {
        dialog?.apply {
            // Back press and outside taps are disabled, so the dialog can end only through one of
            // the two buttons.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        binding.setClickListener { onClick(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                x = 0
                y = 0
                width = SizeUtils.dp2px(308f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
