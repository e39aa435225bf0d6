package com.brimemex.focuscafe.base

import android.app.Application

/**
 * ViewModel of dialogs that need no state of their own.
 */
open class BaseDialogViewModel(app: Application) : BaseViewModel(app)
