package com.brimemex.focuscafe.utils

import app.util.PreferenceHelper
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Offline cache of tasks whose cup counts did not reach the server. A failed upload keeps the task
 * (one entry per task id, the latest counts win) in the common preferences; refresh sends the kept
 * tasks again and drops each one the server took; clear forgets them all (on logout).
 */
class CafeLocalUtil private constructor() {

    private val repository = TaskRepository()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val type = object : TypeToken<LinkedHashMap<String, TaskDetail>>() {}.type

    companion object {
        val instance: CafeLocalUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CafeLocalUtil() }
    }

    @Synchronized
    fun saveTask(task: TaskDetail) {
        val tasks = load()
        tasks[task.id.toString()] = task
        store(tasks)
    }

    @Synchronized
    fun onTaskUploaded(task: TaskDetail) {
        val tasks = load()
        if (tasks.remove(task.id.toString()) != null) {
            store(tasks)
        }
    }

    /** Uploads the kept tasks; one that fails again stays for the next refresh. */
    fun refresh() {
        val tasks = synchronized(this) { load() }
        if (tasks.isEmpty()) {
            return
        }
        scope.launch {
            for (task in tasks.values) {
                try {
                    repository.coffeeFinishOfTask(
                        task.coffeeUseDetail ?: HashMap(), task.finishCount, task.leftCount, task.id
                    )
                    onTaskUploaded(task)
                } catch (e: Exception) {
                }
            }
        }
    }

    @Synchronized
    fun clear() {
        PreferenceHelper.getSharedPrefs(false).remove(PreferenceHelper.KEY_CACHE_TASK_UNFINISHED)
    }

    private fun load(): LinkedHashMap<String, TaskDetail> {
        val json = PreferenceHelper.getSharedPrefs(false).getString(PreferenceHelper.KEY_CACHE_TASK_UNFINISHED)
        if (json.isNullOrEmpty()) {
            return LinkedHashMap()
        }
        return Gson().fromJson(json, type)
    }

    private fun store(tasks: Map<String, TaskDetail>) {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_CACHE_TASK_UNFINISHED, Gson().toJson(tasks))
    }
}
