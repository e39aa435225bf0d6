/*
 * Records extra cups for the current task in the repository, then raises its left count on the
 * main thread and refreshes UI.
 */
package com.brimemex.focuscafe.module.focus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FocusViewModel.addCupAndGoOn(cup: Int) {
    val task = mTask.value!!
    taskRepository.extentCoffeeCount(cup, task.id)
    withContext(Dispatchers.Main) {
        val task = mTask.value!!
        task.leftCount += cup
        updateUiState(needUpdate = true)
    }
}
