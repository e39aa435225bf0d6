package com.brimemex.focuscafe.module.splash

import android.app.Application
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * The splash screen's view model (bound to act_splash as viewModel).
 */
class SplashViewModel(application: Application) : BaseViewModel(application)
