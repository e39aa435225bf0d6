/*
 * Wraps two calls of a lazily obtained ad and update API service in suspend functions. Each
 * function runs its request inside the inherited netCall and returns what netCall yields as a
 * nullable value.
 */
package com.brimemex.focuscafe.network.repositories

import app.network.api.AdApi as AppApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.brimemex.focuscafe.network.resultbeans.UpdateResult
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class AppRepository : BaseRepository() {

    /**
     * Built on first access and then reused, so creating the repository does not ask
     * RepositoryManager for a service.
     */
    private val mService: AppApiService by lazy {
        RepositoryManager.instance.obtainServiceNor( AppApiService::class.java)
    }

    suspend fun checkUpdate(): UpdateResult? {
        return netCall {
            mService.checkFocusUpdate()
        }
    }

    suspend fun getAdInfoList(type: Int): List<AdInfoItem>? {
        return netCall {
            mService.getActivityList(type)
        }
    }

    /**
     * Sends the same request as getAdInfoList(2), with the type fixed here instead of passed in.
     */
    suspend fun getSuspendAdInfo(): List<AdInfoItem>? {
        return netCall {
            mService.getActivityList(2)
        }
    }

}
