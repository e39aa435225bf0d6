/*
 * Shows a chat message's text, lets the user select it through a CustomPop helper, and then opens
 * an action menu built for that message. The chosen action is reported to OnMenuClickCallback as
 * an integer code. Assigning chatUiBean sets the text and rebuilds the popup. Selection state is
 * shared with other views through the application bus: while attached, this view listens for event
 * types 1 and 2, and it posts type 3 when the user selects all or the selection resets. Showing
 * and hiding go through delayed runnables that first cancel any pending run, so a burst of
 * requests collapses into one.
 */
package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.SelectTextEvent
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatTextUiBean
import com.brimemex.focuscafe.widget.selecttext.CustomPop
import com.brimemex.focuscafe.widget.selecttext.SelectMenuBuilder

class SelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnMenuClickCallback {
        //1:复制
        //2:全选
        //3:删除
        //4:引用
        //5:撤回
        fun onMenuClick(action: Int)

        /**
         * These values match the literal numbers the menu methods below pass, for example
         * copySelection passes 1, which equals COPY.
         */
        companion object ACTION {
            const val COPY = 1
            const val SELECT_ALL = 2
            const val DELETE = 3
            const val QUOTE = 4
            const val REVOKE = 5
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the action menu opens, used after both a long click and
         * onShowCustomPop.
         */
        const val showDelay = 100
    }


    /**
     * A null bean clears the text. Every assignment rebuilds the popup, so the selection handles
     * follow the new text.
     */
    var chatUiBean: ChatTextUiBean? = null
        set(value) {
            field = value
            text = value?.getContent()
            initCustomPop()
        }


    private var customPop: CustomPop? = null
    /**
     * Updated by onTextSelected; copySelection copies this, not the whole text.
     */
    private var selectText: String = ""
    private val hideCustomPopRunnable = Runnable { customPop?.reset() }
    private val showCustomPopRunnable = Runnable { showCustomPop() }

    var onMenuClickCallBack: OnMenuClickCallback? = null

    /**
     * Type 1 resets at once and type 2 resets after 100 ms. Any other type, including the 3 this
     * view posts, is ignored here.
     */
    private val selectTextObserver = Observer<SelectTextEvent> { selectTextEvent ->
        when (selectTextEvent.type) {
            1 -> customPop?.reset()
            2 -> {
                postHideCustomPop(100)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so it is paired with the removal in
        // onDetachedFromWindow to stop the bus holding this view after it leaves the window.
        CApplication.instance.bus().observeForever(selectTextObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CApplication.instance.bus().removeObserver(selectTextObserver)
    }

private fun initCustomPop() {
    // The previous popup is destroyed before a new one is built, so only one stays bound to this
    // view.
    customPop?.destroy()
    customPop = CustomPop.Builder(this)
        .setTextColor(ContextCompat.getColor(context, R.color.color_1ADA9A))
        .setTextSize(22F)
        .setDividerColor(ContextCompat.getColor(context, R.color.color_1ADA9A_30))
        .setHover(true)
        .setHoverClickThrough(true)
        .setHoverResetOnBack(true)
        .setMultiLineItems(true)
        .setShadowRadius(2)
        .setLongPressTime(100)
        .addItem(R.drawable.ic_select_all, R.string.select_select_all, object : CustomPop.Builder.ItemClickListener {
            override fun onItemClick() {
                selectAllText()
            }
        })
        .addItem(R.drawable.ic_select_copy, R.string.select_copy, object : CustomPop.Builder.ItemClickListener {
            override fun onItemClick() {
                copySelection()
            }
        })
        .setLineSpacing(5)
        .setArrowStyle(R.drawable.shape_color_4c4c4c_radius_8, R.drawable.ic_bottom_arrow)
        .build()
    customPop?.setSelectListener(object : CustomPop.PopActionListener {
        override fun onSelectAll() {
            // Tells other listeners on the bus that this view now holds a full selection.
            CApplication.instance.post(SelectTextEvent(3))
        }

        override fun onClickUrl(url: String?) {
            if (url != null) {
                val context = this@SelectTextView.context
                NativeWebActivity.start(context, url = url)
            }
        }

        override fun onShowCustomPop() {
            postShowCustomPop(showDelay)
        }

        override fun onCancelReset() {
           // Cancels a pending hide, for example one scheduled by a type 2 bus event, so the
           // user's current selection is kept.
           removeCallbacks(hideCustomPopRunnable)
        }

        override fun onTextSelected(string: CharSequence?) {
            this@SelectTextView.selectText = string.toString()
        }

        override fun onReset() {
            CApplication.instance.post(SelectTextEvent(3))
        }

        override fun onLongClick(v: View?) {
            postShowCustomPop(showDelay)
        }

        override fun onDismiss() {
        }

        override fun onClick(v: View?) {
        }

    })
}

    private fun showCustomPop() {
        // Copy is always offered. The other items depend on the message.
        val selectMenuBuilder = SelectMenuBuilder(context, this, true)
        selectMenuBuilder.addItem(R.drawable.ic_select_copy, R.string.select_copy, object :
            SelectMenuBuilder.OnItemClickListener {
            override fun onItemClick() {
                copySelection()
            }

        })
        // With no mxMessage, the menu holds only copy.
        chatUiBean?.takeIf { it.mxMessage != null }?.let { message ->
            val isSendFire = message.mxMessage?.getFrom() == UserManager.instance.userId.toString()
            // A missing time counts as 0, so the difference is the whole current epoch time, far
            // past two minutes.
            val timeDiff = System.currentTimeMillis() - (message.mxMessage?.getMsgTime() ?: 0L)
            // Delete is hidden only when all three hold: the current user sent the message, it was
            // sent less than 2 minutes ago, and sendStatus is 1. Example: your own message, sent
            // 30 s ago with status 1, gets no delete item but can get revoke. The same message at
            // 3 minutes gets delete and no revoke.
            if (!(timeDiff <= 2 * 60 * 1000 && message.sendStatus == 1 && isSendFire)) {
                selectMenuBuilder.addItem(R.drawable.ic_select_delete, R.string.select_delete, object :
                    SelectMenuBuilder.OnItemClickListener {
                    override fun onItemClick() {
                        deleteSelection()
                    }

                })
            }
            // Revoke needs the same two-minute window and own sender, plus a positive message id;
            // sendStatus is not checked here.
            if (timeDiff <= 2 * 60 * 1000 && isSendFire && (message.mxMessage?.getMsgId() ?: 0L) > 0) {
                selectMenuBuilder.addItem(R.drawable.ic_select_revoke, R.string.select_revoke, object :
                    SelectMenuBuilder.OnItemClickListener {
                    override fun onItemClick() {
                        revokeSelection()
                    }

                })
            }
            // Quote needs only a positive message id.
            if ((message.mxMessage?.getMsgId() ?: 0L) > 0) {
                selectMenuBuilder.addItem(R.drawable.ic_select_quote, R.string.select_quote, object :
                    SelectMenuBuilder.OnItemClickListener {
                    override fun onItemClick() {
                        quoteSelection()
                    }

                })
            }
        }
        selectMenuBuilder.show()
    }

    private fun postHideCustomPop(time: Int) {
        // Removing first means that only the latest request within the delay runs.
        removeCallbacks(hideCustomPopRunnable)
        postDelayed(hideCustomPopRunnable, time.toLong())
    }

    private fun postShowCustomPop(time: Int) {
        removeCallbacks(showCustomPopRunnable)
        postDelayed(showCustomPopRunnable, time.toLong())
    }

    private fun copySelection() {
        ClipboardUtils.copyText(selectText)
        customPop?.reset()
        onMenuClickCallBack?.onMenuClick(1)
    }

    private fun selectAllText() {
        // The popup is not reset, so the full selection stays visible for a following copy.
        customPop?.selectAll()
        onMenuClickCallBack?.onMenuClick(2)
    }

    private fun deleteSelection() {
        customPop?.reset()
        onMenuClickCallBack?.onMenuClick(3)
    }

    private fun quoteSelection() {
        customPop?.reset()
        onMenuClickCallBack?.onMenuClick(4)
    }

    private fun revokeSelection() {
        customPop?.reset()
        onMenuClickCallBack?.onMenuClick(5)
    }

}
