/*
 * Tells DiffUtil how two snapshots of task list rows relate, so the list can be updated in place.
 * areItemsTheSame decides identity: any two load-more rows match, any two finished headers match,
 * and tasks match by id. areContentsTheSame is then asked about matched pairs to decide whether a
 * row needs rebinding.
 */
package app.task.list

import app.ui.binding2.ListItem
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import com.brimemex.focuscafe.network.resultbeans.TaskItem

import androidx.recyclerview.widget.DiffUtil

class TaskDiffCallback(oldList: List<ListItem>, newList: List<ListItem>) : DiffUtil.Callback()
{
	
	private val oldList = oldList
	private val newList = newList
	
	override fun getOldListSize(): Int
	{
		return oldList.size
	}
	
	override fun getNewListSize(): Int
	{
		return newList.size
	}
	
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
	{
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]
		
		if (oldItem is LoadMoreItem && newItem is LoadMoreItem)
		{
			return true
		}
		
		if (oldItem is FinishedTitleItem && newItem is FinishedTitleItem)
		{
			// A header only counts as changed when its count or folded state differs; for example,
			// count 3 to 4 rebinds it.
			return oldItem.count == newItem.count && oldItem.folded == newItem.folded
		}
		
		if (oldItem is TaskItem && newItem is TaskItem)
		{
			// Relies on TaskItem's own equals for the content check.
			return oldItem == newItem
		}
		
		return false
	}
	
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
	{
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]
		
		if (oldItem is LoadMoreItem && newItem is LoadMoreItem)
		{
			return true
		}
		
		if (oldItem is FinishedTitleItem && newItem is FinishedTitleItem)
		{
			return true
		}
		
		if (oldItem is TaskItem && newItem is TaskItem)
		{
			return oldItem.id == newItem.id
		}
		
		// Rows of different types never match, so a type change shows as a removal plus an
		// insertion.
		return false
	}
}
