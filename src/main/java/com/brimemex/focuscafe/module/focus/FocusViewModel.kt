package com.brimemex.focuscafe.module.focus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.FocusUsersResult
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import java.util.ArrayList

/**
 * State of the focus timer screen: the task being focused on (cups left and drunk), the time of
 * one cup, and the screen's phase (progress: ready, focusing, paused, stopped, ended). Cups
 * drunk, dropped and added are reported through the task repository.
 */
class FocusViewModel(app: Application) : BaseViewModel(app) {

    val taskRepository = TaskRepository()

    val mTask = MutableLiveData<TaskDetail>()

    /** Index of the cup that was last finished or dropped on this screen; null when none. */
    val coffeeIndexLiveData = MutableLiveData<Int?>()
    /** Minutes of one cup. */
    val coffeeTimeLiveData = MutableLiveData<Int>()

    // The screen's binding compares progress with these: the extend box shows from stateEnded on,
    // so a paused cup is numbered after the ended task (it can be extended) and a stopped, resting
    // one before it; the give-up-task icon hides past stateFocusing.
    val stateReady = 0
    val stateFocusing = 1
    val stateStopped = 2
    val stateEnded = 3
    val statePaused = 4

    val progress = MutableLiveData(stateReady)
    val remainingTime = MutableLiveData<Int>()
    val focusMode = MutableLiveData(1)
    val status = MutableLiveData(0)
    val title = MutableLiveData<String>()
    /** The label of the button a stopped cup shows: it skips the rest and starts the next cup. */
    val subtitle = MutableLiveData(app.getString(R.string.focus_skip_rest))
    val duration = MutableLiveData(0)
    val users = MutableLiveData<FocusUsersResult>()
    val avatarIds = MutableLiveData<ArrayList<Int>>()
    val tip = MutableLiveData<String>()

    /** Set true when the task's focus is over and the screen should close. */
    val closeEvent = MutableLiveData<Boolean>()
    /** The task is finished: its focus seconds and cups, for the finish dialog. */
    val taskFinishedEvent = MutableLiveData<Pair<Int, Int>>()

    /** The cup now being brewed, counted from 1. */
    fun currentCoffeeIndex(): Int = (mTask.value?.finishCount ?: 0) + 1

    fun setCoffeeIndex(index: Int?) {
        coffeeIndexLiveData.value = index
    }

    fun showTaskDetail(task: TaskDetail?) {
        mTask.value = task
        coffeeTimeLiveData.value = task?.coffeeTime
            ?: PreferenceHelper.getSharedPrefs(true).getInt("default_coffee_time")
        updateUiState(needUpdate = false)
    }

    /** After a task is done: focus on the next open task, or wait for one. */
    fun showNextTask(task: TaskDetail?) {
        setCoffeeIndex(null)
        progress.value = stateReady
        showTaskDetail(task)
    }

    fun updateUiState(needUpdate: Boolean) {
        if (needUpdate) {
            mTask.value = mTask.value
        }
        val minutes = coffeeTimeLiveData.value ?: 0
        if (progress.value == stateReady) {
            title.value = String.format("%02d:00", minutes)
        }
    }

    /** The service reports a cup's focus time over: count it and report it. */
    fun onOneCoffeeOk() {
        progress.value = stateStopped
        doLaunchOnNetSilent({ onOneCoffeeOk1() })
    }

    /** After a cup: a task with no cups left is finished, otherwise the screen shows the counts. */
    fun refreshTaskState() {
        val task = mTask.value ?: return
        // The next cup is not started yet: dropping now drops nothing.
        setCoffeeIndex(currentCoffeeIndex())
        updateUiState(needUpdate = true)
        if (task.leftCount <= 0) {
            finishTask { ok ->
                if (ok) {
                    progress.value = stateEnded
                    taskFinishedEvent.value =
                        (task.coffeeUseDetail?.values?.sum() ?: 0) to task.finishCount
                }
            }
        }
    }

    fun finishTask(callback: (Boolean) -> Unit) {
        val task = mTask.value ?: return
        doLaunchOnNetSilent({
            taskRepository.finishTask(task.id)
            task.status = 1
            CApplication.postTaskChangeEvent(TaskChangeEvent(2, task.id, null))
            callback.invoke(true)
        }, { finishTask2(callback, it) })
    }

    fun startFocusing() {
        setCoffeeIndex(null)
        progress.value = stateFocusing
        updateUiState(needUpdate = false)
    }

    fun setPaused(paused: Boolean) {
        progress.value = if (paused) statePaused else stateFocusing
        updateUiState(needUpdate = false)
    }

    /** Adds cups: a paused cup then focuses on; a task whose cups ran out is ready for its next. */
    fun extendCups(count: Int) {
        val task = mTask.value
        if (count <= 0 || task == null) return
        doLaunchOnNetSilent({
            if (task.leftCount <= 0) {
                addCupAndGoOn(count)
                progress.value = stateReady
                updateUiState(needUpdate = false)
            } else {
                extendCupAndFocus(count)
                setPaused(false)
            }
        }, { extendCupAndFocus2(it) })
    }

    /** Gives up the cup being brewed: one cup fewer, reported as abandoned. */
    fun dropTask() {
        val brewing = brewing()
        progress.value = stateReady
        if (mTask.value == null || !brewing) return
        doLaunchOnNetSilent({ doDrop() })
    }

    /** Only a cup being brewed (focusing or paused) can be given up. */
    private fun brewing() = progress.value == stateFocusing || progress.value == statePaused

    /** Gives up the task's focus: the cup being brewed is dropped and the screen closes. */
    fun abandonTask() {
        if (mTask.value == null || !brewing()) {
            closeEvent.value = true
            return
        }
        doLaunchOnNetSilent({ doDrop() }, complete = { closeEvent.value = true })
    }

    fun loadNextTask() {
        doLaunchOnNetSilent({ showNextTask1() })
    }

    /** Saves the task after the user changed it (its focus time). */
    fun updateTask() {
        val task = mTask.value ?: return
        coffeeTimeLiveData.value = task.coffeeTime
        updateUiState(needUpdate = true)
        doLaunchOnNetSilent({
            taskRepository.editTask(task.toCreateTaskRequest())
            task.edited = false
        })
    }

    /** Without a task, the chosen focus time becomes the default one. */
    fun updateCoffeeTime(minutes: Int) {
        PreferenceHelper.getSharedPrefs(true).put("default_coffee_time", minutes)
        coffeeTimeLiveData.value = minutes
        updateUiState(needUpdate = false)
    }
}
