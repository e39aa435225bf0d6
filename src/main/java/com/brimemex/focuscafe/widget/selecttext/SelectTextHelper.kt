package com.brimemex.focuscafe.widget.selecttext

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import java.text.BreakIterator

/**
 * Text selection on a TextView: a long press selects the word under the finger (or all the text),
 * the selection is a highlight span on the view's text, and a popup above it offers the builder's
 * items. A tap on a link reports its URL; a tap elsewhere clears the selection, or with none asks
 * the owner to close. This plain version has no cursor handles, magnifier, scrolling popup or
 * animation: the selection is changed by the long press and [selectAll] only.
 */
class SelectTextHelper private constructor(private val builder: Builder) {

    interface Callback {
        fun onClick(view: View?)
        fun onLongClick(view: View?)
        fun onClickUrl(url: String?)
        fun onReset()
        fun onSelectAllShowCustomPop()
        fun onDismissCustomPop()
        fun onTextSelected(sequence: CharSequence?)
        fun onScrolling()
        fun onDismiss()
    }

    class Builder(internal val textView: TextView) {
        internal val items = mutableListOf<PopItem>()
        internal var selectedColor = 0x3300A0FF
        internal var selectAll = false
        internal var selectedAllNoPop = false
        internal var popDelay = 100
        internal var popSpanCount = 5
        internal var popBackground = 0
        internal var popArrow = 0
        internal var textColor = Color.WHITE
        internal var textSize = 12f

        // the settings of what this version doesn't have change nothing
        fun setCursorHandleColor(color: Int) = this
        fun setCursorHandleSizeInDp(size: Float) = this
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setSelectAll(all: Boolean) = apply { selectAll = all }
        fun setScrollShow(show: Boolean) = this
        fun setSelectedAllNoPop(noPop: Boolean) = apply { selectedAllNoPop = noPop }
        fun setMagnifierShow(show: Boolean) = this
        fun setPopAnimationStyle(style: Int) = this
        fun setPopDelay(delay: Int) = apply { popDelay = delay }
        fun setPopSpanCount(count: Int) = apply { popSpanCount = count }
        fun setPopStyle(background: Int, arrow: Int) = apply { popBackground = background; popArrow = arrow }
        fun addItem(drawableId: Int, textId: Int, listener: () -> Unit) =
            apply { items += PopItem(drawableId, textId, listener) }

        fun build() = SelectTextHelper(this)
    }

    private val textView = builder.textView
    private val highlight = BackgroundColorSpan(builder.selectedColor)
    private val showPop = Runnable { showPopup() }
    private var popup: PopupWindow? = null
    private var callback: Callback? = null
    private var touchX = 0f
    private var touchY = 0f

    /** Reported on each touch down on the text (CustomPop's cancel of a pending reset). */
    internal var onTouchDown: (() -> Unit)? = null

    init {
        textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        Linkify.addLinks(textView.text as Spannable, Linkify.WEB_URLS)
        textView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.x
                touchY = event.y
                onTouchDown?.invoke()
            }
            false
        }
        textView.setOnClickListener { onTap(it) }
        textView.setOnLongClickListener { onLongPress(it); true }
    }

    fun setSelectListener(callback: Callback) {
        this.callback = callback
    }

    fun isPopShowing() = popup?.isShowing == true

    fun selectAll() {
        select(0, textView.text.length)
        callback?.onSelectAllShowCustomPop()
        if (!builder.selectedAllNoPop) postPopup()
    }

    /** Clears the selection and closes the popup. */
    fun reset() {
        textView.removeCallbacks(showPop)
        (textView.text as? Spannable)?.removeSpan(highlight)
        if (isPopShowing()) {
            popup?.dismiss()
            callback?.onDismissCustomPop()
        }
        callback?.onReset()
    }

    /** Resets and lets go of the text view, for an owner that replaces this helper. */
    internal fun destroy() {
        reset()
        callback = null
        textView.setOnTouchListener(null)
        textView.setOnClickListener(null)
        textView.setOnLongClickListener(null)
    }

    private fun hasSelection() = ((textView.text as? Spanned)?.getSpanStart(highlight) ?: -1) >= 0

    private fun touchOffset() = textView.getOffsetForPosition(touchX, touchY).takeIf { it >= 0 }

    private fun onTap(view: View) {
        val text = textView.text as? Spanned
        val url = touchOffset()?.let { text?.getSpans(it, it + 1, URLSpan::class.java)?.firstOrNull()?.url }
        when {
            url != null -> callback?.onClickUrl(url)
            hasSelection() -> reset()
            else -> {
                callback?.onClick(view)
                callback?.onDismiss()
            }
        }
    }

    private fun onLongPress(view: View) {
        val text = textView.text.toString()
        if (text.isEmpty()) return
        if (builder.selectAll) {
            select(0, text.length)
        } else {
            val words = BreakIterator.getWordInstance().apply { setText(text) }
            val end = words.following((touchOffset() ?: 0).coerceIn(0, text.length - 1))
            select(words.previous(), end)
        }
        callback?.onLongClick(view)
        postPopup()
    }

    private fun select(start: Int, end: Int) {
        val text = textView.text as? Spannable ?: return
        text.setSpan(highlight, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        callback?.onTextSelected(text.substring(start, end))
    }

    private fun postPopup() {
        textView.removeCallbacks(showPop)
        textView.postDelayed(showPop, builder.popDelay.toLong())
    }

    /** Shows (or moves) the popup above the first line of the selection. */
    private fun showPopup() {
        val start = (textView.text as? Spanned)?.getSpanStart(highlight) ?: -1
        if (start < 0 || !textView.isAttachedToWindow || builder.items.isEmpty()) return
        val pop = popup ?: PopupWindow(
            popView(textView.context, builder.items, builder.popBackground, builder.popArrow,
                builder.popSpanCount, builder.textColor, builder.textSize) { it.onClick() },
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { popup = it }
        val content = pop.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { textView.getLocationInWindow(it) }
        val layout = textView.layout
        val lineTop = layout?.getLineTop(layout.getLineForOffset(start)) ?: 0
        val startX = layout?.getPrimaryHorizontal(start)?.toInt() ?: 0
        val x = (location[0] + textView.totalPaddingLeft + startX - content.measuredWidth / 2).coerceAtLeast(0)
        val y = (location[1] + textView.totalPaddingTop + lineTop - textView.scrollY - content.measuredHeight)
            .coerceAtLeast(0)
        if (pop.isShowing) pop.update(x, y, -1, -1) else pop.showAtLocation(textView, Gravity.NO_GRAVITY, x, y)
    }
}

internal class PopItem(val drawableId: Int, val textId: Int, val onClick: () -> Unit)

/** The items (icon over text) in rows of [columns] on [background], with [arrow] under them. */
internal fun popView(
    context: Context, items: List<PopItem>, background: Int, arrow: Int, columns: Int,
    textColor: Int, textSize: Float, onItem: (PopItem) -> Unit
): View {
    val padding = (8 * context.resources.displayMetrics.density).toInt()
    val grid = GridLayout(context).apply {
        columnCount = columns.coerceIn(1, items.size.coerceAtLeast(1))
        if (background != 0) setBackgroundResource(background)
    }
    for (item in items) {
        grid.addView(TextView(context).apply {
            setText(item.textId)
            setTextColor(textColor)
            this.textSize = textSize
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0)
            compoundDrawablePadding = padding / 2
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onItem(item) }
        })
    }
    if (arrow == 0) return grid
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(grid)
        addView(ImageView(context).apply { setImageResource(arrow) })
    }
}
