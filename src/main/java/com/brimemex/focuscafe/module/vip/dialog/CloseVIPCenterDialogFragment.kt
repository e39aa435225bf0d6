/*
 * Shows a two-button dialog and passes the caller's callback to one of the buttons. showDialog
 * stores the callback on the new instance and shows it tagged with the class's simple name, and
 * init wires both buttons to onClick.
 */
package com.brimemex.focuscafe.module.vip.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogCloseVipCenterBinding

class CloseVIPCenterDialogFragment :
    BaseDialog<DialogCloseVipCenterBinding, BaseDialogViewModel>() {

    companion object {
        fun showDialog(
            manager: FragmentManager,
            callback: (() -> Unit)? = null
        ): CloseVIPCenterDialogFragment {
            val dialog = CloseVIPCenterDialogFragment()
            dialog.callback = callback
            dialog.show(manager, CloseVIPCenterDialogFragment::class.java.simpleName)
            return dialog
        }
    }

    /**
     * Kept only on this instance, so a dialog the system recreates has no callback.
     */
    private var callback: (() -> Unit)? = null

    private fun onClick(view: View) {
        when (view.id) {
            // Runs the callback first and then dismisses; tv_continue only dismisses without
            // notifying the caller.
            R.id.tv_close -> {
                callback?.invoke()
                dismiss()
            }
            R.id.tv_continue -> {
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setOnClick(::onClick)
    }

    override fun getViewLayoutId() = R.layout.dialog_close_vip_center

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
