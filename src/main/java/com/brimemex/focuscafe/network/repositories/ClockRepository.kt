/*
 * Exposes the clock-in, clock-status and poster calls of a lazily obtained attendance service as
 * suspend functions. Each call is wrapped in the inherited netCall and returns its nullable
 * result. planId and userTemplateId are passed on to the service unchanged, nulls included.
 */
package com.brimemex.focuscafe.network.repositories

import app.network.api.AttendanceApi as ClockApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.ClockStatusResult
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class ClockRepository : BaseRepository() {

    private val mService: ClockApiService by lazy {
        RepositoryManager.instance.obtainServiceNor( ClockApiService::class.java)
    }

    /**
     * clockInDate is passed on as given, with no format check here, and both ids default to null
     * when left out.
     */
    suspend fun clockIn(clockInDate: String, planId: Long? = null, userTemplateId: Long? = null): Boolean? {
        return netCall {
            mService.clockIn(clockInDate, planId, userTemplateId)
        }
    }

    /**
     * Unlike clockIn, the date comes last and is required, so a caller passing only a date must
     * name it, as in getClockStatus(clockInDate = d).
     */
    suspend fun getClockStatus(planId: Long? = null, userTemplateId: Long? = null, clockInDate: String): ClockStatusResult? {
        return netCall {
            mService.getClockStatus(planId, userTemplateId, clockInDate)
        }
    }

    /**
     * Neither id has a default here, so callers must pass both, even when they are null.
     */
    suspend fun getPosterInfo(planId: Long?, userTemplateId: Long?): ClockinShareResult? {
        return netCall {
            mService.getPosterInfo(planId, userTemplateId)
        }
    }
}
