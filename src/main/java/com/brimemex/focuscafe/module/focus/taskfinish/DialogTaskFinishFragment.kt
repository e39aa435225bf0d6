/*
 * Shows the task-finished dialog, fed the time and cup counts through fragment arguments that
 * showFragment packs and init reads back into the view model. Clicks from the bound layout reach
 * onClick. The continue view just closes the dialog. The share button first asks for both storage
 * permissions and, only when all are granted, opens the share dialog and closes this one; a
 * refusal shows a short toast instead.
 */
package com.brimemex.focuscafe.module.focus.taskfinish

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import app.databinding2.DialogFragTaskFinishBinding

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.blankj.utilcode.util.ToastUtils

import com.permissionx.guolindev.PermissionX

class DialogTaskFinishFragment :
    BaseDialog<DialogFragTaskFinishBinding, DialogTaskFinishViewModel>() {

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_goon -> {
                dismiss()
            }
            R.id.btn_share -> {
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .request { isAllGranted, _, _ ->
                        if (isAllGranted) {
                            gotoShare()
                        } else {
                            ToastUtils.showShort("存储权限未授予")
                        }
                    }
            }
            else -> {
            }
        }
    }

    private fun gotoShare() {
        // Uses the parent manager so the share dialog is added beside this dialog, not inside it.
        // Both view-model values must be non-null by now or the !! throws, and they fill the share
        // dialog's time and cup arguments in that order.
        DialogTaskShareFragment.showFragment(
            parentFragmentManager,
            mViewModel.time_this.value!!,
            mViewModel.time_today.value!!
        )
        // Dismisses without the saved-state check, since the permission callback can arrive after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun init(bundle: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener {
            onClick(it)
        }
        // Arguments must have been set, as showFragment does, or the !! throws; a missing key
        // reads as 0.
        mViewModel.initData(
            arguments!!.getInt(KEY_TIME),
            arguments!!.getInt(KEY_CUP)
        )
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_frag_task_finish
    }

    companion object {
        private const val KEY_TIME = "time"
        private const val KEY_CUP = "cup"
        fun showFragment(
            fragmentManager: FragmentManager,
            time: Int,
            cup: Int,
            tag: String = "DialogTaskFinishFragment",
        ): DialogTaskFinishFragment {
            val dialog = DialogTaskFinishFragment()
            dialog.arguments = Bundle().apply {
                putInt(KEY_TIME, time)
                putInt(KEY_CUP, cup)
            }
            dialog.show(fragmentManager, tag)
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
