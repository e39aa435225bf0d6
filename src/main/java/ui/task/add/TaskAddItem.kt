/*
 * Stateless list row whose view type is the task-add layout.
 */
package ui.task.add

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class TaskAddItem : ListItem {

    override val viewType: Int
        get() {
            return R.layout.li_task_add
        }
}
