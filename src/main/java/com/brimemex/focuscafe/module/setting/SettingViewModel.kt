package com.brimemex.focuscafe.module.setting

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.setting.bean.FeedbackRequest
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.UploadSts
import com.brimemex.focuscafe.network.resultbeans.UserConfig
import com.wellevia.accountsdk.AccountSDK
import com.wellevia.accountsdk.AccountSDKListener

/**
 * The settings screens' model: the user's push and keep-screen-on switches, logout, the
 * account's user centre and the feedback form.
 */
class SettingViewModel(app: Application) : BaseViewModel(app) {
    private val userRepository = UserRepository()

    /** The switches as stored on the server. */
    val userConfig = MutableLiveData<UserConfig>()

    /** One value per updateSetting: true when the server took the change. */
    val pushSwitchState = MutableLiveData<Boolean>()

    /** True once a feedback has reached the server. */
    val feedbackResult = MutableLiveData<Boolean>()

    fun loadData() {
        doLaunchOnNetSilent({
            userRepository.getUserConfig()?.let { userConfig.value = it }
        })
    }

    /** Sends only the switch that is given; the other stays as it is on the server. */
    fun updateSetting(pushOpen: Int? = null, screenOpen: Int? = null) {
        doLaunchOnNetSilent({
            pushSwitchState.value = userRepository.updateUserConfig(pushOpen, screenOpen) == true
        }, {
            pushSwitchState.value = false
        })
    }

    /** Ends the session on the server, then locally (which opens the login screen) either way. */
    fun logout() {
        doLaunchOnNetSilent({
            showLoading()
            userRepository.userLoginOut()
        }, complete = {
            hideLoading()
            UserManager.instance.logout()
        })
    }

    /** Opens the account SDK's user-info pages with a ticket for this user. */
    fun userCenter() {
        doLaunchOnNetSilent({
            val ticket = userRepository.getUserCenterTicket()
            if (!ticket.isNullOrEmpty()) {
                AccountSDK.getInstance().showUserInfo(getApplication(), ticket, object : AccountSDKListener {
                    override fun loginSuccess(ticket: String) {}

                    override fun close() {}
                })
            }
        }, showErrorMessage = true)
    }

    /** Uploads the pictures to the feedback folder, then sends the text, contact and their addresses. */
    fun submitFeedback(content: String, contact: String, images: List<Uri>) {
        launchRequest {
            val urls = uploadImages(images, UploadSts.TO_WHERE_FEEDBACK)
            val id = userRepository.submitFeedback(FeedbackRequest(content, contact, urls.joinToString(",")))
            feedbackResult.value = id != null
        }
    }
}
