/*
 * Stateless row that shows the load-more layout.
 */
package app.task.list.item

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class LoadMoreItem : ListItem
{
	
	override val viewType: Int get()
	{
		return R.layout.li_task_load_more
	}
}
