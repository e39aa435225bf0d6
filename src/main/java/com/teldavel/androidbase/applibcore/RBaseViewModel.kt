package com.teldavel.androidbase.applibcore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /**
     * Runs netBlock on the main thread without touching the loading state; a failure reaches error
     * as a ResponseThrowable (and, with showErrorMessage, the page shows its message), and complete
     * runs last either way.
     */
    fun doLaunchOnNetSilent(
        netBlock: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {},
        complete: suspend CoroutineScope.() -> Unit = {},
        showErrorMessage: Boolean = false,
    ) {
        viewModelScope.launch {
            launchOnNetSilentBlock(netBlock, {
                if (showErrorMessage) {
                    uiEvents.getMessageEvent().value = it.errMsg
                }
                error(it)
            }, complete)
        }
    }

    class UiEvents {
        private val loading: Lazy<MutableLiveData<Boolean>> = lazy(ShowLoadingDefault)
        private val message: Lazy<MutableLiveData<String>> = lazy(ToastDefault)

        fun getLoadingEvent(): MutableLiveData<Boolean> = loading.value

        fun getMessageEvent(): MutableLiveData<String> = message.value
    }
}
