package com.brimemex.focuscafe.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util.PreferenceHelper
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.AdInfoItem

/**
 * The main screen's view model: the unread message count shown as the message tab's badge, the
 * user's push and keep-screen-on settings (kept in the preferences the focus screen and the
 * notifications read) and the home pop-up ad.
 */
class MainViewModel(app: Application) : BaseViewModel(app) {
    private val imRepository = IMRepository()

    val badgeCount = MutableLiveData(0)

    /** The first ad of the backend's home list. */
    val adInfo = MutableLiveData<AdInfoItem>()

    fun loadBadgeCount() {
        doLaunchOnNetSilent({
            badgeCount.value = imRepository.getUnreadCount()
        })
    }

    fun loadUserConfig() {
        doLaunchOnNetSilent({
            UserRepository().getUserConfig()?.let {
                PreferenceHelper.getSharedPrefs(true).put(PreferenceHelper.KEY_SETTING_PUSH_OPEN, it.pushOpen)
                PreferenceHelper.getSharedPrefs(true).put(PreferenceHelper.KEY_SETTING_SCREEN_OPEN, it.screenOpen)
            }
        }, { getUserConfig(it) })
    }

    fun loadAdInfo() {
        doLaunchOnNetSilent({
            getAdInfo { list -> ((list as? List<*>)?.firstOrNull() as? AdInfoItem)?.let { adInfo.value = it } }
        })
    }
}
