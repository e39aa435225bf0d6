package com.brimemex.focuscafe.module.focus.taskfinish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.resultbeans.User

/**
 * The finished task's poster: its focus seconds (duration) and cups, the logged-in user's avatar
 * and nickname, and the poster's footer line.
 */
class DialogTaskShareViewModel(app: Application) : BaseDialogViewModel(app) {
    val duration = MutableLiveData<Int>()
    val cups = MutableLiveData<Int>()
    val user: User? get() = UserManager.instance.user.value
    val footerText: String = app.getString(R.string.share_poster_footer)

    fun initData(time: Int, cup: Int) {
        duration.value = time
        cups.value = cup
    }
}
