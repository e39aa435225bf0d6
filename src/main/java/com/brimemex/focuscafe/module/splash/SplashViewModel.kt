package com.brimemex.focuscafe.module.splash

import android.app.Application
import app.util.PreferenceHelper
import com.brimemex.focuscafe.module.JudgeViewModel

/**
 * The splash screen's view model (bound to act_splash as viewModel). The user's consent to the
 * agreements is kept in the common preferences; where the app goes next is judged as JudgeViewModel does.
 */
class SplashViewModel(application: Application) : JudgeViewModel(application) {

    fun isProtocolAgreed(): Boolean =
        PreferenceHelper.getSharedPrefs(false).getBoolean(PreferenceHelper.KEY_PROTOCOL_AGREE)

    fun agreeProtocol() {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
    }
}
