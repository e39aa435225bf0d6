/*
 * Marks a list row that is shown with the empty-plan layout.
 */
package app.chat.placeholder

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

class ListItemModel: ListItem {
    override val viewType: Int
        get() = R.layout.li_empty_plan
}
