/*
 * Header row for finished tasks, holding their count and folded state.
 */
package app.task.list.item

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class FinishedTitleItem(
	var count: Int = 0,
	var folded: Boolean = false
) : ListItem
{
	
	override val viewType: Int get()
	{
		return R.layout.li_task_finished_title
	}
}
