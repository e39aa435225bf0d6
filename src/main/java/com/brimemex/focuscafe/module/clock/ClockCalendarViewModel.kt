package com.brimemex.focuscafe.module.clock

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.ClockRepository
import com.brimemex.focuscafe.network.resultbeans.ClockStatusResult
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clock-in of one plan (planId) or one plan made from a template (templateId): today's status and
 * streak and clocking in today.
 */
class ClockCalendarViewModel(app: Application) : BaseViewModel(app) {
    private val repository = ClockRepository()
    private val clockStatus = MutableLiveData<ClockStatusResult>()
    private val shareResult = MutableLiveData<ClockinShareResult>()

    /** True once a clock-in succeeded on this screen. */
    val clockInResult = MutableLiveData<Boolean>()

    var planId: Long? = null
    var templateId: Long? = null

    fun getClockStatus(): LiveData<ClockStatusResult> = clockStatus

    /** The clock-in poster of the plan, once loaded. */
    fun shareResult(): LiveData<ClockinShareResult> = shareResult

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun loadStatus() {
        doLaunchOnNetSilent({
            clockStatus.value = repository.getClockStatus(planId, templateId, today())
        }, showErrorMessage = true)
    }

    fun clockIn() {
        doLaunchOnNetSilent({
            if (repository.clockIn(today(), planId, templateId) == true) {
                clockInResult.value = true
                clockStatus.value = repository.getClockStatus(planId, templateId, today())
            }
        }, showErrorMessage = true)
    }

    /** Loads the clock-in poster of a plan (planId) or of a plan made from a template (templateId). */
    fun loadShareResult(planId: Long?, templateId: Long?) {
        doLaunchOnNetSilent({
            repository.getPosterInfo(planId, templateId)?.let { shareResult.value = it }
        }, showErrorMessage = true)
    }
}
