/*
 * Plan task row with optional id, date, text and done flag.
 */
package app.plan.item

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

class ChatTimeItem(
    var taskId: Long? = null
    , var date: String,
    var content: String = "",
    var isDone: Boolean = false
) : ListItem {
    override val viewType: Int get() = R.layout.item_task_of_plan
}
