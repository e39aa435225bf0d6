/*
 * Bottom action sheet with optional start-focus and delete rows above a cancel action. The
 * companion show function sets either callback on a new instance before showing it. In init, each
 * row whose callback is null is hidden and the rest are shown, so the sheet lists only the actions
 * the caller supplied. Tapping a row runs its callback and dismisses the sheet, and cancel only
 * dismisses it.
 */
package com.brimemex.focuscafe.module.task.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogTaskDetailMoreBinding
import app.util.gone
import app.util.visible
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

class TaskDetailMoreDialog : BaseDialog<DialogTaskDetailMoreBinding, BaseDialogViewModel>() {

    /**
     * A null value hides the start-focus row. This field is assigned only in show, before the
     * fragment is added.
     */
    private var startFocusCallBack: (() -> Unit)? = null
    /**
     * A null value hides the delete row, in the same way as the start-focus callback.
     */
    private var deleteCallBack: (() -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_task_detail_more

    override fun init(savedInstanceState: Bundle?) {
        mBinding.clickHandler = View.OnClickListener { onClick(it) }
      // Row visibility is decided once, from the callbacks, when init runs. For example, show(fm,
      // deleteCallBack = {...}) leaves only the delete row and cancel.
      if (startFocusCallBack == null){
          mBinding.llStartFocus.gone()
      }else {
          mBinding.llStartFocus.visible()
      }
        if (deleteCallBack == null ){
            mBinding.llDelete.gone()
        }else{
            mBinding.llDelete.visible()
        }

    }
    /**
     * The null-safe invoke only matters if a hidden row could still be clicked. Any unlisted id
     * leaves the sheet open.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.ll_start_focus -> {
                startFocusCallBack?.invoke()
                dismissAllowingStateLoss()
            }
            R.id.ll_delete -> {
                deleteCallBack?.invoke()
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }
        }

    }

    /**
     * Docks the window like the delete dialog: offsets of zero, match-parent width, and a height
     * that wraps only the rows that are visible.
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
            startFocusCallBack : (()->Unit)? = null,
            deleteCallBack: (() -> Unit)? = null
        ) {
            TaskDetailMoreDialog()
                .apply {
                    this.startFocusCallBack = startFocusCallBack
                    this.deleteCallBack = deleteCallBack
                }
                .show(fragmentManager, TaskDetailMoreDialog::class.java.simpleName)
        }

    }
}
