package com.brimemex.focuscafe.base

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.net.EmptyOrErrorBean
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.repositories.ImgRepository
import com.teldavel.androidbase.applibcore.RBaseViewModel
import com.teldavel.androidbase.applibcore.launchOnNetBlock
import com.teldavel.androidbase.applibcore.launchOnNetSilentBlock
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * ViewModel base of the app's screens: coroutine launchers over the network layer, and the empty
 * or error placeholder that the page's include_empty_error shows over its content.
 */
open class BaseViewModel(app: Application) : RBaseViewModel(app) {

    private val emptyOrErrorData = MutableLiveData<EmptyOrErrorBean?>()

    /** The placeholder shown over the content; null shows the content. */
    fun getEmptyOrErrorData(): LiveData<EmptyOrErrorBean?> = emptyOrErrorData

    /**
     * Runs netBlock on the main thread, with the loading indicator when showLoading; a failure
     * reaches errorBlock as a ResponseThrowable, and completeBlock runs last either way.
     */
    fun doLaunchOnNet(
        netBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.(ResponseThrowable) -> Unit = {},
        completeBlock: suspend CoroutineScope.() -> Unit = {},
        showLoading: Boolean = true,
    ) {
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            if (showLoading) {
                launchOnNetBlock(this@BaseViewModel, netBlock, errorBlock, completeBlock)
            } else {
                launchOnNetSilentBlock(netBlock, errorBlock, completeBlock)
            }
        }
    }

    fun doLaunchOnNet(netBlock: suspend CoroutineScope.() -> Unit) {
        doLaunchOnNet(netBlock, {})
    }

    /** With the loading indicator; a failure's message is shown. */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        doLaunchOnNet(block, { getUiEvents().getMessageEvent().value = it.errMsg })
    }

    /** Without the loading indicator; a failure's message is shown. */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        doLaunchOnNetSilent(block, showErrorMessage = true)
    }

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    fun showContentView() {
        emptyOrErrorData.value = null
    }

    fun showEmptyView(
        @ColorRes background: Int,
        @DrawableRes img: Int,
        @StringRes desc: Int,
        btn: String? = null,
        retry: (() -> Unit)? = null,
    ) {
        val app = getApplication<Application>()
        emptyOrErrorData.value = EmptyOrErrorBean(
            ContextCompat.getDrawable(app, background), ContextCompat.getDrawable(app, img), app.getString(desc),
            retry?.let { r -> View.OnClickListener { r() } }, btn
        )
    }

    /** The network error placeholder; its button runs retry. */
    fun showErrorView(@ColorRes background: Int = R.color.transparent, retry: () -> Unit) {
        val app = getApplication<Application>()
        emptyOrErrorData.value = EmptyOrErrorBean(
            ContextCompat.getDrawable(app, background), null, app.getString(R.string.net_error),
            { retry() }, app.getString(R.string.retry)
        )
    }

    /**
     * Uploads each picture through the app's upload endpoint and gives back their addresses, in
     * order; imageType names where a picture goes (1 avatar), which that endpoint does not take.
     */
    suspend fun uploadImages(images: List<Uri>, imageType: Int): List<String> {
        val app = getApplication<Application>()
        return images.mapIndexed { i, uri ->
            val file = File(app.cacheDir, "upload_${System.currentTimeMillis()}_$i.jpg")
            withContext(Dispatchers.IO) {
                app.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            ImgRepository().uploadImg(file) ?: throw ResponseThrowable(ERROR.UNKNOWN)
        }
    }
}
