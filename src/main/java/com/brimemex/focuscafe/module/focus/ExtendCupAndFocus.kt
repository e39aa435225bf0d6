/*
 * Persists extra cups, then adds them to the left count on the main thread, republishes the task
 * and clears the coffee index.
 */
package com.brimemex.focuscafe.module.focus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//增加杯数并清空当前咖啡索引
suspend fun FocusViewModel.extendCupAndFocus(cup: Int) {
    val task = mTask.value!!
    taskRepository.extentCoffeeCount(cup, task.id)
    withContext(Dispatchers.Main) {
        val task = mTask.value!!
        task.leftCount += cup
        mTask.value = mTask.value
        setCoffeeIndex(null)
    }
}
