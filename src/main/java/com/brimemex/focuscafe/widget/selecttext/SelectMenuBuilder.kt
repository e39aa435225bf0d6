package com.brimemex.focuscafe.widget.selecttext

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.brimemex.focuscafe.R

/**
 * A menu of items (icon over text) in a popup over [anchorView], above it when [above] is set,
 * else below. A click on an item closes the menu and runs its listener; a touch outside closes it.
 */
class SelectMenuBuilder(
    private val context: Context,
    private val anchorView: View,
    private val above: Boolean
) {

    interface OnItemClickListener {
        fun onItemClick()
    }

    private val items = mutableListOf<PopItem>()

    fun addItem(drawableId: Int, textId: Int, listener: OnItemClickListener) =
        apply { items += PopItem(drawableId, textId) { listener.onItemClick() } }

    fun show() {
        val popup = PopupWindow(context)
        popup.contentView = popView(context, items, R.drawable.shape_color_4c4c4c_radius_8, 0, items.size,
            Color.WHITE, 12f) { popup.dismiss(); it.onClick() }
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.setBackgroundDrawable(null)
        popup.isOutsideTouchable = true
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val y = if (above) -(anchorView.height + popup.contentView.measuredHeight) else 0
        popup.showAsDropDown(anchorView, 0, y)
    }
}
