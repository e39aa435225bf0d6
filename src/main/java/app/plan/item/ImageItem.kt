/*
 * Selectable plan icon cell, identified by its icon string.
 */
package app.plan.item

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

class ImageItem(
    var planIcon: String,
    var isSelected: Boolean = false
) : ListItem {
    override val viewType: Int get() = R.layout.item_plan_icon
}
