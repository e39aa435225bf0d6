/*
 * Pairs an integer flag with a mutable list of rows.
 */
package app.task.list.item

import app.ui.binding2.ListItem

data class TaskListBean(
	var flag: Int = 0,
	val data: ArrayList<ListItem> = ArrayList()
)
