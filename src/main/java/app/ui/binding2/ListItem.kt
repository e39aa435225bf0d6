/*
 * Requires a viewType; binding ids come from BindingIds and itemId defaults to -1.
 */
package app.ui.binding2

import app.base.BindingIds

interface ListItem {
    val viewType: Int
    fun getBrItemId(): Int = BindingIds.BR_ITEM_ID
    fun getClickEventId(): Int = BindingIds.CLICK_EVENT_ID
    val itemId: Long get() = -1L
}
