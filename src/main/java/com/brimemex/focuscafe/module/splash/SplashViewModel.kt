package com.brimemex.focuscafe.module.splash

import android.app.Application
import app.util.PreferenceHelper
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * The splash screen's view model (bound to act_splash as viewModel). The user's consent to the
 * agreements is kept in the common preferences.
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {

    fun isProtocolAgreed(): Boolean =
        PreferenceHelper.getSharedPrefs(false).getBoolean(PreferenceHelper.KEY_PROTOCOL_AGREE)

    fun agreeProtocol() {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
    }
}
