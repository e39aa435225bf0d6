package com.brimemex.focuscafe.base

import android.app.Application
import com.teldavel.androidbase.applibcore.RBaseViewModel

/**
 * ViewModel base of the app's screens.
 */
open class BaseViewModel(app: Application) : RBaseViewModel(app)
