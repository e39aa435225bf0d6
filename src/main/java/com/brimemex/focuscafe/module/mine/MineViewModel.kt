/*
 * Loads and updates the current user's profile and this week's statistics through UserRepository,
 * publishing each result into LiveData that observers read.
 */
package com.brimemex.focuscafe.module.mine

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.BasicStatistics
import com.brimemex.focuscafe.network.resultbeans.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MineViewModel(app: Application) : BaseViewModel(app) {

    private val userRepository = UserRepository()

    val userInfoResult = MutableLiveData<User>()
    val updateUserInfoResult = MutableLiveData<Boolean>()

    /** This week's (Monday to Sunday) totals, for the "mine" tab. */
    val weekStatistics = MutableLiveData<BasicStatistics>()

    fun getUserInfo() {
        doLaunchOnNet({
            userInfoResult.value = userRepository.getUserInfo()
        })
    }

    fun updateUser(headUri: Uri?, user: User) {
        doLaunchOnNet(
            netBlock = {
                if (headUri != null) {
                    // When a new avatar is given it is uploaded first, so the saved user carries
                    // the returned path rather than a local Uri.
                    val imagePath = uploadImages(images = listOf(headUri), imageType = 1)
                    user.avatar = imagePath[0]
                }
                updateUserInfoResult.value = userRepository.updateUser(user)
            },
            errorBlock = {
                updateUserInfoResult.value = false
            }
        )
    }

    fun loadWeekStatistics() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val day = Calendar.getInstance()
        // Setting Monday as week start before choosing DAY_OF_WEEK makes a Sunday map back to the
        // preceding Monday; on Sunday the 14th, start is Monday the 8th.
        day.firstDayOfWeek = Calendar.MONDAY
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = format.format(day.time)
        // Six days after Monday is Sunday; add rolls across month ends.
        day.add(Calendar.DAY_OF_MONTH, 6)
        val end = format.format(day.time)
        doLaunchOnNetSilent({
            // A null result keeps the previous statistics.
            userRepository.basicStatistics(start, end)?.let { weekStatistics.value = it }
        })
    }
}
