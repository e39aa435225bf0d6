/*
 * Full-screen dialog that shows a message whose text the user can select, with a popup offering
 * select-all and copy. Tapped links open in NativeWebActivity. create() stores the message, and
 * onCreate() puts it into the TextView and builds a SelectTextHelper around that view. The
 * helper's selection callback records the selected text in mSelectText, which copy() later places
 * on the clipboard. Tapping the background either clears an open selection popup or closes the
 * dialog.
 */
package com.brimemex.focuscafe.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.widget.selecttext.SelectTextHelper
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.BarUtils

class SelectTextDialog(context: Context) : Dialog(context, R.style.SelectTextDialog) {

    private var mSelectTextHelper: SelectTextHelper? = null

    private var mTvMsgContent: TextView? = null

    /**
     * Set by create() before the dialog is shown; onCreate() copies it into the TextView, so
     * changes after onCreate do not reach the screen.
     */
    private var mContent = ""
    private var mSelectText: String = ""

    companion object {
        fun create(
            context: Context,
            msgContent: String
        ): SelectTextDialog {
            val dialog = SelectTextDialog(context)
            dialog.mContent = msgContent
            return dialog
        }
    }

    override fun dismiss() {
        // The helper is reset before the window goes away, so its selection and popup do not
        // outlive the dialog.
        mSelectTextHelper?.reset()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_select_text)

        // The status bar is made transparent with light-mode icons, and the window fills the
        // screen so the background frame can catch taps anywhere.
        window?.apply {
            BarUtils.setStatusBarLightMode(this, true)
            BarUtils.transparentStatusBar(this)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        findViewById<FrameLayout>(R.id.fl_parent).setOnClickListener { v -> onParentClick(v) }
        mTvMsgContent = findViewById<TextView>(R.id.tv_msg_content)
        mTvMsgContent?.text = mContent
        // The popup gets two items, select-all and copy, each routed to a method of this dialog;
        // the !! relies on the layout containing tv_msg_content.
        mSelectTextHelper =
            SelectTextHelper.Builder(mTvMsgContent!!)
                .setCursorHandleColor(ContextCompat.getColor(context, R.color.color_1ADA9A))
                .setCursorHandleSizeInDp(24f)
                .setSelectedColor(ContextCompat.getColor(context, R.color.color_1ADA9A_30))
                .setSelectAll(false)
                .setScrollShow(true)
                .setSelectedAllNoPop(false)
                .setMagnifierShow(true)
                .setPopAnimationStyle(2)
                .setPopDelay(100)
                .addItem(
                    R.drawable.ic_select_all, R.string.select_select_all
                ) { selectAll() }
                .addItem(
                    R.drawable.ic_select_copy,
                    R.string.select_copy
                ) { copy() }
                .setPopSpanCount(5)
                .setPopStyle(
                    R.drawable.shape_color_4c4c4c_radius_8,
                    R.drawable.ic_bottom_arrow
                )
                .build()

        mSelectTextHelper?.setSelectListener(object : SelectTextHelper.Callback {
            override fun onClick(view: View?) {

            }

            override fun onLongClick(view: View?) {

            }

            // Links tapped in the message open in the app's web activity; a null url is ignored.
            override fun onClickUrl(url: String?) {
                url?.let {
                    NativeWebActivity.start(context, url = it)
                }
            }

            override fun onReset() {

            }

            override fun onSelectAllShowCustomPop() {

            }

            override fun onDismissCustomPop() {

            }

            override fun onTextSelected(sequence: CharSequence?) {
                // Updated on each selection change, so copy() always uses the latest selection.
                mSelectText = sequence.toString()
            }

            override fun onScrolling() {

            }

            override fun onDismiss() {
                // When the helper reports its own dismissal, the whole dialog closes as well.
                dismiss()
            }
        })
    }

    private fun onParentClick(view: View) {
        if (view.id == R.id.fl_parent) {
            // A tap on the background while the popup is showing only clears the selection. A tap
            // with no popup showing closes the dialog.
            if (mSelectTextHelper?.isPopShowing() == true) {
                mSelectTextHelper?.reset()
            } else {
                dismiss()
            }
        }
    }

    private fun copy() {
        // Copies the last recorded selection, which is empty if nothing has been selected yet,
        // then clears the selection.
        ClipboardUtils.copyText(mSelectText)
        mSelectTextHelper?.reset()
    }

    private fun selectAll() {
        mSelectTextHelper?.selectAll()
    }
}
