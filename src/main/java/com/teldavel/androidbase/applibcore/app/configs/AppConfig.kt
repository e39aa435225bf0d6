package com.teldavel.androidbase.applibcore.app.configs

import app.loading.DefaultLoadingFactory
import com.teldavel.androidbase.applibcore.weigets.loading.ILoadingFactory

class AppConfig private constructor() {

    var loadingFactory: ILoadingFactory = DefaultLoadingFactory()

    companion object {
        // Built on first access under a lock, so concurrent callers always share one instance.
        private val instance: Lazy<AppConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfig() }
        fun getInstance() = instance.value
    }

}
