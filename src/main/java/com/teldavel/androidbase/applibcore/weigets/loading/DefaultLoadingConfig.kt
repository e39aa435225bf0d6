package com.teldavel.androidbase.applibcore.weigets.loading

/**
 * Settings of the default loading dialog. A text colour or drawable of 0 keeps the layout's own.
 */
class DefaultLoadingConfig private constructor() {

    var cancelable: Boolean = true

    var canceledOnTouchOutside: Boolean = false

    var textColor: Int = 0

    var progressDrawable: Int = 0

    companion object {
        private val instance: Lazy<DefaultLoadingConfig> = lazy { DefaultLoadingConfig() }
        fun getInstance() = instance.value
    }
}
