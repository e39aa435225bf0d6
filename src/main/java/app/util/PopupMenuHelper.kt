/*
 * Shows a modal ListPopupWindow of string labels at an anchor view. show and showMenu both forward
 * unchanged to showListPopup. showListPopup makes the popup 150dp wide, picks its offsets from the
 * room below the anchor's middle, and attaches ItemClickListener, which calls the callback with
 * the tapped view and position and then dismisses the popup.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.brimemex.focuscafe.R
import com.blankj.utilcode.util.ScreenUtils

object PopupMenuHelper {

    fun show(context: Context, anchor: View, labels: Array<String>, onSelect: ((View, Int) -> Unit)?) =
        showListPopup(context, anchor, labels, onSelect)

    fun showMenu(context: Context, anchor: View, labels: Array<String>, onSelect: ((View, Int) -> Unit)?) =
        showListPopup(context, anchor, labels, onSelect)

    fun showListPopup(
        context: Context,
        anchor: View,
        dataList: Array<String>,
        onItemClick: ((View, Int) -> Unit)?,
    ) {
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.isModal = true
        listPopupWindow.anchorView = anchor
        listPopupWindow.width = dpToPx(150F)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = location[1]
        // Example: an anchor at screen y 1000 px with height 100 gives availableTop 1050. On a
        // 2000 px screen availableTo is then 950, which is compared with an estimated 54dp per
        // item.
        val availableTop = y + anchor.height / 2
        val availableTo = ScreenUtils.getScreenHeight() - availableTop
        val popupHeight = dpToPx(54f * dataList.size)
        // 锚点中部以下空间足够时，菜单从锚点中部开始显示
        if (popupHeight <= availableTo) {
            // anchor.width / 2 minus half of the 150dp width centres the popup horizontally on the
            // anchor; both branches use this offset.
            val horizontalOffset = anchor.width / 2 - dpToPx(75F)
            listPopupWindow.horizontalOffset = horizontalOffset
            listPopupWindow.verticalOffset = -anchor.height / 2
        } else {
            listPopupWindow.horizontalOffset = anchor.width / 2 - dpToPx(75F)
            // With too little room below, an offset of 0 leaves the placement to ListPopupWindow's
            // default position relative to the anchor.
            listPopupWindow.verticalOffset = 0
        }
        listPopupWindow.setAdapter(ArrayAdapter(context, R.layout.item_menu, dataList))
        listPopupWindow.setOnItemClickListener(
            ItemClickListener(
                listPopupWindow,
                anchor,
                dataList,
                context,
                onItemClick
            )
        )
        listPopupWindow.show()
    }

    class ItemClickListener(
        private val listPopupWindow: ListPopupWindow,
        private val anchor: View,
        private val dataList: Array<String>,
        private val context: Context,
        private val onItemClick: ((View, Int) -> Unit)?,
    ) :
        AdapterView.OnItemClickListener {
        /**
         * A null callback still dismisses the popup.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            onItemClick?.invoke(view, position)
            listPopupWindow.dismiss()
        }
    }
}
