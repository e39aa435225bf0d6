/*
 * Keeps one settings object for the whole process, built lazily under a lock on the first
 * getInstance call; its loading factory can be replaced and defaults to DefaultLoadingFactory.
 */
package com.teldavel.androidbase.applibcore.app.configs

import app.loading.DefaultLoadingFactory
import app.loading.LoadingFactory

class AppConfig private constructor() {

    var loadingFactory: LoadingFactory = DefaultLoadingFactory()

    companion object {
        private val instance: Lazy<AppConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfig() }
        fun getInstance() = instance.value
    }

}
