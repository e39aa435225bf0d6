package com.brimemex.focuscafe.widget.selecttext

import android.view.View
import android.widget.TextView

/**
 * The chat text view's selection: a [SelectTextHelper] on which a long press selects the whole
 * text and shows the builder's items at once, reported through [PopActionListener]. The plain
 * popup has no hover mode, dividers, shadow, line spacing or custom long-press time.
 */
class CustomPop private constructor(private val helper: SelectTextHelper) {

    interface PopActionListener {
        fun onSelectAll()
        fun onClickUrl(url: String?)
        fun onShowCustomPop()
        fun onCancelReset()
        fun onTextSelected(string: CharSequence?)
        fun onReset()
        fun onLongClick(v: View?)
        fun onDismiss()
        fun onClick(v: View?)
    }

    class Builder(view: TextView) {
        interface ItemClickListener {
            fun onItemClick()
        }

        private val helper = SelectTextHelper.Builder(view).setSelectAll(true).setPopDelay(0)

        fun setTextColor(color: Int) = apply { helper.textColor = color }
        fun setTextSize(size: Float) = apply { helper.textSize = size }
        // the settings of what the plain popup doesn't have change nothing
        fun setDividerColor(color: Int) = this
        fun setHover(hover: Boolean) = this
        fun setHoverClickThrough(through: Boolean) = this
        fun setHoverResetOnBack(reset: Boolean) = this
        fun setMultiLineItems(multiLine: Boolean) = this
        fun setShadowRadius(radius: Int) = this
        fun setLongPressTime(time: Int) = this
        fun setLineSpacing(spacing: Int) = this
        fun setArrowStyle(background: Int, arrow: Int) = apply { helper.setPopStyle(background, arrow) }
        fun addItem(drawableId: Int, textId: Int, listener: ItemClickListener) =
            apply { helper.addItem(drawableId, textId) { listener.onItemClick() } }

        fun build() = CustomPop(helper.build())
    }

    fun setSelectListener(listener: PopActionListener) {
        helper.onTouchDown = { listener.onCancelReset() }
        helper.setSelectListener(object : SelectTextHelper.Callback {
            override fun onClick(view: View?) = listener.onClick(view)

            override fun onLongClick(view: View?) {
                listener.onLongClick(view)
                listener.onShowCustomPop()
            }

            override fun onClickUrl(url: String?) = listener.onClickUrl(url)

            override fun onReset() = listener.onReset()

            override fun onSelectAllShowCustomPop() = listener.onSelectAll()

            override fun onDismissCustomPop() {}

            override fun onTextSelected(sequence: CharSequence?) = listener.onTextSelected(sequence)

            override fun onScrolling() {}

            override fun onDismiss() = listener.onDismiss()
        })
    }

    fun reset() = helper.reset()

    fun selectAll() = helper.selectAll()

    fun destroy() = helper.destroy()
}
