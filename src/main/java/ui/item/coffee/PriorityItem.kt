/*
 * List row with a priority (default 3) and a selected flag, drawn by the priority layout.
 */
package ui.item.coffee

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class PriorityItem(var priority: Int = 3, var selected: Boolean = false) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.item_priority
        }
}
