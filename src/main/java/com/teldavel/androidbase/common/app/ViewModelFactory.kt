package com.teldavel.androidbase.common.app

import android.app.Application
import com.blankj.utilcode.util.Utils

object ViewModelFactory {
    /**
     * The application that AndroidViewModels are created with.
     */
    fun get(): Application = Utils.getApp()
}
