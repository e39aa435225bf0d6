package com.brimemex.focuscafe.widget.selecttext

import android.view.View
import android.widget.TextView

/**
 * The chat text view's selection: a [SelectTextHelper] on which a long press selects the whole
 * text and shows the builder's items at once, reported through [PopActionListener]. Hover mode,
 * dividers, shadow, line spacing and a custom long-press time are kept as set; the plain popup
 * does not draw them.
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
        private var dividerColor = 0
        private var hover = false
        private var hoverClickThrough = false
        private var hoverResetOnBack = false
        private var multiLineItems = false
        private var shadowRadius = 0
        private var longPressTime = 0
        private var lineSpacing = 0

        fun setTextColor(color: Int) = apply { helper.textColor = color }
        fun setTextSize(size: Float) = apply { helper.textSize = size }
        fun setDividerColor(color: Int) = apply { dividerColor = color }
        fun setHover(hover: Boolean) = apply { this.hover = hover }
        fun setHoverClickThrough(through: Boolean) = apply { hoverClickThrough = through }
        fun setHoverResetOnBack(reset: Boolean) = apply { hoverResetOnBack = reset }
        fun setMultiLineItems(multiLine: Boolean) = apply { multiLineItems = multiLine }
        fun setShadowRadius(radius: Int) = apply { shadowRadius = radius }
        fun setLongPressTime(time: Int) = apply { longPressTime = time }
        fun setLineSpacing(spacing: Int) = apply { lineSpacing = spacing }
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
