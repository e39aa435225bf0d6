/*
 * Records one finished coffee cup on the current task, then uploads the new counts and the per-cup
 * usage map. If the upload succeeds, the task is marked uploaded locally; if it throws, the task
 * is saved locally instead. In both cases the task state is refreshed on the main thread.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.utils.CafeLocalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FocusViewModel.onOneCoffeeOk1() {
    var task = mTask.value!!

    task.finishCount += 1
    task.leftCount -= 1

    // 咖啡消费详情示例  1：3600
    if (task.coffeeUseDetail == null) {
        task.coffeeUseDetail = HashMap()
    }
    // The key is the new cup number and the value is the coffee time times 60; for example, cup 2
    // with a coffee time of 25 stores "2" mapped to 1500, and a null time stores 0.
    task.coffeeUseDetail?.put(
        task.finishCount.toString(),
        60 * (coffeeTimeLiveData.value ?: 0)
    )

    try {

        taskRepository.coffeeFinishOfTask(
            mTask.value!!.coffeeUseDetail!!,
            mTask.value!!.finishCount,
            mTask.value!!.leftCount,
            mTask.value!!.id,
        )

        CafeLocalUtil.instance.onTaskUploaded(task)
        // the last cup is told with the finished task (finishTask): a list drops a reload asked for
        // while one runs
        if (task.leftCount > 0) CApplication.postTaskChangeEvent(TaskChangeEvent(2, task.id, null))
    } catch (e: Exception) {
        CafeLocalUtil.instance.saveTask(task)

    }
    withContext(Dispatchers.Main) {
        refreshTaskState()
    }
}
