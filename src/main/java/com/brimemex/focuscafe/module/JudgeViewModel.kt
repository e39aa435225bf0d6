package com.brimemex.focuscafe.module

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.PreferenceHelper
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.managers.UserManager

/**
 * Decides where a start screen goes next; JudgeNavigator observes jumpTarget() and opens it. The
 * first-run guide comes first until it has been seen (PreferenceHelper.KEY_GUIDE_SHOWED), then the
 * main screen for a logged-in user, else the login screen.
 */
open class JudgeViewModel(app: Application) : BaseViewModel(app) {

    private val target = MutableLiveData<Int>()

    fun jumpTarget(): LiveData<Int> = target

    fun targetLogin(): Int = TARGET_LOGIN

    fun targetMain(): Int = TARGET_MAIN

    fun targetGuide(): Int = TARGET_GUIDE

    fun targetAction(): Int = TARGET_ACTION

    /** The start screen closes once it has opened the next one. */
    open fun shouldFinish(): Boolean = true

    /** The work of the action target, which the start screens here do not post. */
    open fun doAction(activity: FragmentActivity) {}

    fun judge() {
        target.value = when {
            !PreferenceHelper.getSharedPrefs(false).getBoolean(PreferenceHelper.KEY_GUIDE_SHOWED) -> targetGuide()
            UserManager.instance.isLogin() -> targetMain()
            else -> targetLogin()
        }
    }

    companion object {
        private const val TARGET_LOGIN = 1
        private const val TARGET_MAIN = 2
        private const val TARGET_GUIDE = 3
        private const val TARGET_ACTION = 4
    }
}
