/*
 * Shows a modal prompt at the end of a focus session, displaying the focus time passed to show()
 * and offering to continue focusing or start a rest. Taps reach onClick through the binding, which
 * reports the choice to the callback and then dismisses. Only the rest button logs an analytics
 * event first.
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
import com.brimemex.focuscafe.databinding.DialogFocusFinishBinding
import com.brimemex.focuscafe.utils.init.dfga.DfgaUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * @Desc： 专注完成弹窗
 */
class FocusFinishDialogFragment : BaseDialog<DialogFocusFinishBinding, BaseDialogViewModel>() {
    private var mCallBack: CallBack? = null
    /**
     * Stays 0 unless show() sets it, and it lives only in memory. It is pushed into the layout
     * once, in init, so later changes are not displayed.
     */
    private var mFocusTime: Int = 0

    interface CallBack {
        fun onStartRest()
        fun onContinueFocus()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            focusTime: Int,
            callBack: CallBack? = null,
        ) {
            FocusFinishDialogFragment()
                .apply {
                    mFocusTime = focusTime
                    mCallBack = callBack
                    show(fragmentManager, FocusFinishDialogFragment::class.java.simpleName)
                }
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_continue_focus -> {
                mCallBack?.onContinueFocus()
                dismiss()
            }
            R.id.tv_start_rest -> {
                // The event is sent before the callback and dismiss, so it is recorded whatever
                // the callback then does.
                DfgaUtil.uploadEvent("android_focus_rest_click")
                mCallBack?.onStartRest()
                dismiss()
            }
        }
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_focus_finish

    override fun init(savedInstanceState: Bundle?) {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        binding.setFocusTime(mFocusTime)
        binding.setClickListener { onClick(it) }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens here because the dialog's window exists by onStart. The dialog is centred
        // with zero offsets, is 308 dp wide after conversion to pixels, and is as tall as its
        // content.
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
