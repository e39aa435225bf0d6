package com.brimemex.focuscafe.module.focus.coffeefinish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.resultbeans.User

/**
 * The coffee poster: seconds of the cup just finished (firstTime) and of all the task's cups
 * (secondTime), with the logged-in user's avatar and nickname.
 */
class DialogCoffeeShareViewModel(app: Application) : BaseDialogViewModel(app) {
    val firstTime = MutableLiveData<Int>()
    val secondTime = MutableLiveData<Int>()
    val user: User? get() = UserManager.instance.user.value

    fun initTime(time: Int, timeAll: Int) {
        firstTime.value = time
        secondTime.value = timeAll
    }
}
