package com.brimemex.focuscafe.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.IMRepository

/**
 * The main screen's view model: the unread message count shown as the message tab's badge.
 */
class MainViewModel(app: Application) : BaseViewModel(app) {
    private val imRepository = IMRepository()

    val badgeCount = MutableLiveData(0)

    fun loadBadgeCount() {
        doLaunchOnNetSilent({
            badgeCount.value = imRepository.getUnreadCount()
        })
    }
}
