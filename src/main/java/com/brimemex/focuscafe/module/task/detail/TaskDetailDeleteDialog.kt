/*
 * Bottom-docked dialog that offers three delete choices and a cancel. The companion show function
 * puts the callback on a new instance and then shows it. In init, one click listener is bound
 * through the layout binding, and every tap goes to onClick. A delete choice reports index 0, 1 or
 * 2 and then dismisses the dialog, while cancel only dismisses it.
 */
package com.brimemex.focuscafe.module.task.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogTaskDetailDeleteBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

class TaskDetailDeleteDialog : BaseDialog<DialogTaskDetailDeleteBinding, BaseDialogViewModel>() {

    /**
     * Receives the chosen option index. If it is null, the delete choices still dismiss the dialog
     * but report nothing.
     */
    private var mCallBack: ((Int) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_task_detail_delete

    override fun init(savedInstanceState: Bundle?) {
        mBinding.clickListener = View.OnClickListener { onClick(it) }
    }
    /**
     * Maps the tapped view id to an index. Any id not listed here leaves the dialog open.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_delete1 -> {
                mCallBack?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.tv_delete2 -> {
                mCallBack?.invoke(1)
                dismissAllowingStateLoss()
            }
            R.id.tv_delete3 -> {
                mCallBack?.invoke(2)
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }
        }

    }

    /**
     * Sizing happens after super.onStart because the dialog window must exist by then. Zero
     * offsets keep the dialog flush with the bottom edge at full width.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            attributes = attributes.apply {
                x = 0
                y = 0
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            callback: (Int) -> Unit
        ) {
            TaskDetailDeleteDialog()
                .apply {
                    this.mCallBack = callback
                }
                .show(fragmentManager, TaskDetailDeleteDialog::class.java.simpleName)
        }
    }
}
