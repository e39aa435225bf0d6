/*
 * Sets up the task list adapter from the view model's task data and sends throttled item clicks to
 * the fragment. A long press on a task opens a popup menu that calls the fragment's edit or delete
 * actions, depending on the task.
 */
package com.brimemex.focuscafe.module.main.myplan

import app.click.clickDelay
import app.task.list.item.TaskListBean
import app.util.PopupMenuHelper
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class TaskAdapterSetup(
    private val fragment: MyPlanFragment
) : Function1<SimpleBindingAdapterWithClick, Unit> {

    override fun invoke(adapter: SimpleBindingAdapterWithClick) {
        // A new `ArrayList<Any>` is created so that the adapter holds its own list rather than the
        // bean's list.
        val taskList = ArrayList<Any>()
        val taskLiveData = fragment.viewModel.taskLiveData
        // The `!!` throws if taskLiveData has no value yet.
        val taskData: TaskListBean = taskLiveData.value!!
        taskList.addAll(taskData.data)
        adapter.data = taskList
        adapter.setOnItemClick { position, view ->
            view.clickDelay({
                fragment.onTaskItemClick(position, view)
            })
        }
        adapter.setOnItemLongClick { position, view ->
            if (adapter.data[position] !is TaskItem) return@setOnItemLongClick
            val taskItem = adapter.data[position] as TaskItem
            // Status 0 tasks can still be edited; others only offer deletion
            if (taskItem.status == 0) {
                PopupMenuHelper.showMenu(
                    fragment.requireContext(),
                    view,
                    arrayOf("编辑", "删除")
                ) { _, which ->
                    when (which) {
                        // The `which` index follows the array order, so 0 opens the editor and 1
                        // starts the deletion.
                        0 -> fragment.gotoTaskEdit(taskItem)
                        1 -> fragment.deleteItem(taskItem)
                    }
                }
            } else {
                PopupMenuHelper.showMenu(
                    fragment.requireContext(),
                    view,
                    arrayOf("删除")
                ) { _, which ->
                    if (which == 0) {
                        fragment.deleteItem(taskItem)
                    }
                }
            }
        }
    }
}
