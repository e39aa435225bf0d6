package com.brimemex.focuscafe.module.focus.coffeefinish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * Seconds of the cup just finished (time_this) and of all the task's cups (time_today).
 */
class DialogCoffeeFinishViewModel(app: Application) : BaseDialogViewModel(app) {
    val time_this = MutableLiveData<Int>()
    val time_today = MutableLiveData<Int>()

    fun initTime(time: Int, timeAll: Int) {
        time_this.value = time
        time_today.value = timeAll
    }
}
