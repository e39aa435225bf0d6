/*
 * Sets up the task list adapter when invoked with it. It loads the activity view model's current
 * task data into the adapter and sends item taps through a delayed-click wrapper to the activity.
 * A long press opens a popup menu whose choices call the activity's edit or delete handlers.
 */
package com.brimemex.focuscafe.module.task.daily

import app.click.clickDelayInternal
import app.util.PopupMenuHelper
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

/**
 * Fills the task list adapter and wires its item click and item menu handlers.
 */
class InitTaskRvConfigurator(private val activity: DailyTemplatePlanActivity) :
    (SimpleBindingAdapterWithClick) -> Unit {
    override fun invoke(click: SimpleBindingAdapterWithClick) {
        // Throws if mDatas has no value yet, so this must run after the view model has posted its
        // data.
        val taskList = activity.viewModel.mDatas.value!!
        click.data = taskList.data
        click.setOnItemClick { position, v ->
            v.clickDelayInternal({
                activity.onTaskClick(position, v)
            })
        }
        click.setOnItemLongClick { position, v ->
            if (click.data[position] !is TaskItem){
                return@setOnItemLongClick
            }
            val item = click.data[position] as TaskItem
            // Unfinished tasks can be edited or deleted, others only deleted
            if (item.status == 0) {
                PopupMenuHelper.show(
                    activity,
                    v,
                    arrayOf("编辑", "删除")
                ) { _v, pos ->
                    when (pos) {
                        // The menu index matches the label array: 0 is edit and 1 is delete, and
                        // any other index does nothing.
                        0 -> {
                            activity.editItem(item)
                        }
                        1 -> {
                            activity.deleteItem(item)
                        }
                        else -> {
                        }
                    }
                }
            } else {
                PopupMenuHelper.show(activity, v, arrayOf("删除")
                ) { _v, pos ->
                    when (pos) {
                        // In this menu, the only entry, index 0, is delete.
                        0 -> {
                            activity.deleteItem(item)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
