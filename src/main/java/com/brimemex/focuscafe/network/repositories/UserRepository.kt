/*
 * Exposes the user-related server calls as suspend functions, each wrapping one call on a lazily
 * created user service in netCall and returning its result as a nullable value. Two methods also
 * write to the shared UserManager user: fetching user info caches the returned user, and updating
 * a user caches the submitted user only after the server confirms with true.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.setting.bean.FeedbackRequest
import app.network.api.UserApi as UserApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.BasicStatistics
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import com.brimemex.focuscafe.network.resultbeans.FocusUsersResult
import com.brimemex.focuscafe.network.resultbeans.LoginResult
import com.brimemex.focuscafe.network.resultbeans.UploadSts
import com.brimemex.focuscafe.network.resultbeans.User
import com.brimemex.focuscafe.network.resultbeans.UserConfig
import app.common.net.toMap
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class UserRepository : BaseRepository() {

    /**
     * Built once on first use; SYNCHRONIZED makes concurrent first calls from different threads
     * share a single service instance.
     */
    private val mService: UserApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor( UserApiService::class.java)
    }

    suspend fun getUploadSts(): UploadSts? = netCall { mService.getUploadSts() }

    suspend fun getUserConfig(): UserConfig? = netCall { mService.getUserConfig() }

    suspend fun getUserInfo(): User? {
        val result = netCall { mService.getUserInfo() }
        // Only a non-null result replaces the cached user, so a null from netCall leaves the
        // previously stored user in place.
        result?.let {
            UserManager.instance.setUser(result)
        }
        return result
    }

    suspend fun updateUser(user: User): Boolean? {
        val result = netCall { mService.updateUserInfo(user.toMap()) }
        // Caches the local user object that was sent, not a copy read back from the server, and
        // only when the result is true; false or null leave the cache unchanged.
        result?.let { if (it) UserManager.instance.setUser(user) }
        return result
    }

    /**
     * Either setting can be left null, and that null is passed to the service unchanged.
     */
    suspend fun updateUserConfig(
        pushOpen: Int? = null, screenOpen: Int? = null,
    ): Boolean? {
        return netCall { mService.updateUserConfig(pushOpen, screenOpen) }
    }

    suspend fun getCurFocusUsers(): FocusUsersResult? { return netCall { mService.getCurFocusUsers() } }

    suspend fun basicStatistics(startDate:String,endDate:String):BasicStatistics?{
        return netCall { mService.getBasicStatistics(startDate,endDate) }
    }

    suspend fun login(ticket: String): LoginResult? { return netCall { mService.login(ticket) } }

    suspend fun userLoginOut(): Boolean? { return netCall { mService.logout("") } }

    suspend fun submitFeedback(request: FeedbackRequest): Long? {
        return netCall { mService.submitFeedback(request.toMap()) }
    }

    suspend fun getUserCenterTicket(): String? { return netCall { mService.getWebTicket() } }

    suspend fun getUserExamTarget(): ExamResult? = netCall { mService.getUserExamTarget() }

    suspend fun updateUserExamTarget(target: ExamResult.ExamUserTarget): Boolean? {
        return netCall { mService.updateUserExamTarget(target.toMap()) }
    }

    suspend fun saveGroupActiveDuration(groupId: String, duration: Long): Boolean? {
        return netCall { mService.saveGroupActiveDuration(groupId, duration) }
    }
}
