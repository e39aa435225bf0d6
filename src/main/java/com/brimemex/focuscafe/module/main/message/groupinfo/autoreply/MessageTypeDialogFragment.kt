/*
 * A dialog pinned to the bottom of the screen that lets the user pick a text or an image message
 * type. show() creates the fragment, stores the caller's callback and shows it. Tapping text or
 * image dismisses the dialog and then reports TYPE_TEXT or TYPE_IMAGE. Cancel only dismisses.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo.autoreply

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogMessageTypeBinding

class MessageTypeDialogFragment : BaseDialog<DialogMessageTypeBinding, BaseDialogViewModel>() {

    private var mCallback: ((type: Int) -> Unit)? = null

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_message_type
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists. It anchors the window bottom-left
        // with zero offsets, stretches it to full width and lets its height wrap the content.
        dialog!!.window!!.run {
            this.setGravity(Gravity.BOTTOM or Gravity.LEFT)
            var params = this.attributes
            params.x = 0
            params.y = 0
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = params
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setOnClick { onClick(it) }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tv_text -> {
                // The dialog is dismissed before the callback runs, and allowing state loss avoids
                // an exception if the state has already been saved.
                dismissAllowingStateLoss()
                mCallback?.invoke(TYPE_TEXT)
            }
            R.id.tv_image -> {
                dismissAllowingStateLoss()
                mCallback?.invoke(TYPE_IMAGE)
            }
            // No callback is made here, so the caller learns nothing of a cancel.
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2

        /**
         * The callback may be null, in which case every button just closes the dialog. The tag is
         * the class's simple name.
         */
        fun show(fragmentManager: FragmentManager, callback: ((type: Int) -> Unit)?) {
            val messageTypeDialogFragment = MessageTypeDialogFragment()
            messageTypeDialogFragment.mCallback = callback
            messageTypeDialogFragment.show(fragmentManager, MessageTypeDialogFragment::class.java.simpleName)
        }
    }
}
