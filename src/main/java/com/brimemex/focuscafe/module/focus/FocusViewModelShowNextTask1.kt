/*
 * Fetches a task detail from the repository, then switches to the main thread to pass it to
 * showNextTask, or null if the fetch threw.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FocusViewModel.showNextTask1(){
        var task:TaskDetail? = null
        try {
            task = taskRepository.getFastTaskDetail()
        } catch (e: Exception) {
            // task stays null when loading fails
        }
        withContext(Dispatchers.Main) {
            showNextTask(task)
        }
    }
