/*
 * Fetches a user's info by uid from IMRepository inside launch and stores the result in
 * userInfoLiveData.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.sdk.mxsdk.bean.MXUserInfo

class GroupMemberInfoViewModel (
    app: Application
) : BaseViewModel(app) {

    val repository = IMRepository()

    val userInfoLiveData =  MutableLiveData<MXUserInfo>()

    fun getUserInfo(uid: String) {
        launch {
            // Each finished call overwrites the previous value.
            userInfoLiveData.value = repository.getUserInfo(uid)
        }
    }
}
