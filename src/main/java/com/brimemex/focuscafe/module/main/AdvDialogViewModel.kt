/*
 * Stores a jump URL passed to init and later opens it in NativeWebActivity through the application
 * context.
 */
package com.brimemex.focuscafe.module.main

import android.app.Application
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity

class AdvDialogViewModel(app: Application) : BaseDialogViewModel(app) {

    var advJumpUrl: String? = null

    fun init(jumpUrl: String?) {
        advJumpUrl = jumpUrl
    }

    fun startJump() {
        // Does nothing if init was never called or was given null.
        advJumpUrl?.let {
            NativeWebActivity.start(getApplication<Application>(), url = it)
        }
    }
}
