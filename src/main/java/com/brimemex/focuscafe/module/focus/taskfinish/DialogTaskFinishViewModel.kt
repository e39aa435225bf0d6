package com.brimemex.focuscafe.module.focus.taskfinish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * The finished task's focus seconds (time_this) and cups (time_today), as the share dialog takes
 * them.
 */
class DialogTaskFinishViewModel(app: Application) : BaseDialogViewModel(app) {
    val time_this = MutableLiveData<Int>()
    val time_today = MutableLiveData<Int>()

    fun initData(time: Int, cup: Int) {
        time_this.value = time
        time_today.value = cup
    }
}
