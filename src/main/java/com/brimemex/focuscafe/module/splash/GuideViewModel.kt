package com.brimemex.focuscafe.module.splash

import android.app.Application
import app.util.PreferenceHelper
import com.brimemex.focuscafe.module.JudgeViewModel

/** The first-run guide's model: once seen, the guide is not shown again and the app goes on. */
class GuideViewModel(app: Application) : JudgeViewModel(app) {

    fun finishGuide() {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        judge()
    }
}
