package com.brimemex.focuscafe.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brimemex.focuscafe.event.EventMessage
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.utils.init.InitUtil
import com.teldavel.androidbase.applibcore.app.RadianceApplication

/**
 * The application, and the app-wide event buses that screens and repositories post to and
 * observe.
 */
class CApplication : RadianceApplication() {

    private val selectTextEvent = MutableLiveData<SelectTextEvent>()

    override fun onCreate() {
        app = this
        super.onCreate()
        InitUtil.initSafe(this)
    }

    fun bus(): LiveData<SelectTextEvent> = selectTextEvent

    fun post(event: SelectTextEvent) {
        selectTextEvent.postValue(event)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<EventMessage>) {
        event.observe(owner, observer)
    }

    fun addTaskChangeObserver(observer: Observer<TaskChangeEvent>) {
        taskChangeEvent.observeForever(observer)
    }

    fun removeTaskChangeObserver(observer: Observer<TaskChangeEvent>) {
        taskChangeEvent.removeObserver(observer)
    }

    companion object {
        private var app: CApplication? = null

        val instance: CApplication
            get() = app!!

        private val event = MutableLiveData<EventMessage>()

        private val taskChanges = MutableLiveData<TaskChangeEvent>()

        /** Changes to single tasks, for the task lists (see [TaskChangeEvent]). */
        @JvmStatic
        val taskChangeEvent: LiveData<TaskChangeEvent> = taskChanges

        /** Signals that the plans of a template changed and their lists reload. */
        @JvmStatic
        val refreshPlanLiveData = MutableLiveData<Boolean>()

        /** Also reaches the task lists: the repositories' task and plan events are task changes. */
        @JvmStatic
        fun postEvent(message: EventMessage) {
            event.postValue(message)
            Handler(Looper.getMainLooper()).post {
                taskChanges.value = TaskChangeEvent(message.type, message.id ?: -1, message.data as? TaskItem)
            }
        }

        @JvmStatic
        fun postTaskChangeEvent(event: TaskChangeEvent) {
            Handler(Looper.getMainLooper()).post { taskChanges.value = event }
        }

        @JvmStatic
        fun eventLiveData(): LiveData<EventMessage> = event
    }
}
