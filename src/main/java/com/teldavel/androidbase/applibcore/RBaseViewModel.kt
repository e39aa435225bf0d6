package com.teldavel.androidbase.applibcore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel base: the page that owns it observes its UI events (loading, messages) and is attached
 * as its owner.
 */
open class RBaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private val uiEvents = UiEvents()

    private var owner: LifecycleOwner? = null

    fun getUiEvents(): UiEvents = uiEvents

    fun attachOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    /**
     * Called once the page observes the UI events.
     */
    open fun initialize() {}

    fun showLoading() {
        uiEvents.getLoadingEvent().value = true
    }

    fun hideLoading() {
        uiEvents.getLoadingEvent().value = false
    }

    class UiEvents {
        private val loading: Lazy<MutableLiveData<Boolean>> = lazy(ShowLoadingDefault)
        private val message: Lazy<MutableLiveData<String>> = lazy(ToastDefault)

        fun getLoadingEvent(): MutableLiveData<Boolean> = loading.value

        fun getMessageEvent(): MutableLiveData<String> = message.value
    }
}
