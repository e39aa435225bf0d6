package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.toJson3
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.ResponseThrowable
import com.sdk.mxsdk.MXCallBack
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXGroupMember
import com.sdk.mxsdk.bean.MXGroupMemberResult
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXSession
import com.sdk.mxsdk.bean.MXSessionResult
import com.sdk.mxsdk.bean.MXUserInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class IMRepository : BaseRepository() {

    // ================ Network section =====================
    private val mService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { mServiceInitializer() }

    suspend fun canJoinUser(gid: String, nickname: String, pageNum: Int, pageSize: Int) = netCall {
        mService.getJoinableUsers(gid, nickname, pageNum, pageSize)
    }

    /**
     * Every SDK callback used below extends one of these two bases, so an SDK error always reaches
     * the suspended caller as a thrown ResponseThrowable rather than a null or false result.
     */
    abstract inner class HandleErrorMXValueCallBack<T>(private val continuation: CancellableContinuation<*>) :
        MXValueCallBack<T> {
        override fun onError(code: Int, message: String?) {
            // A null SDK message becomes an empty string, so callers can read the message without
            // a null check.
            val error = ResponseThrowable(code, message ?: "")
            // The SDK must call back only once per request. A second resume of the same
            // continuation throws IllegalStateException, while a resume after the caller was
            // cancelled is dropped.
            continuation.resumeWith(Result.failure(error))
        }
    }

    abstract inner class HandleErrorMXCallBack(private val continuation: CancellableContinuation<*>) :
        MXCallBack {
        override fun onError(code: Int, message: String?) {
            val error = ResponseThrowable(code, message ?: "")
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * The result is only ever true. A failed login throws ResponseThrowable through LoginCallback
     * instead of returning false.
     */
    suspend fun login(imToken: String): Boolean {
        // The client is looked up by the current user's id each time a call is made. If the user
        // changes between calls, later requests go to a different client. This applies to every
        // SDK call in this class.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .login(imToken, LoginCallback(continuation))
        }
    }

    private inner class LoginCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : HandleErrorMXCallBack(continuation) {
        override fun onSuccess() {
            continuation.resume(true)
        }
    }

    /**
     * The user ids are sent as one JSON string built by toJson3, not as separate parameters.
     * joinGroup and kickOutGroup do the same.
     */
    suspend fun updateGroupRole(gid: String, role: Int, userList: List<String>) = netCall {
        mService.updateMemberRole(gid, role, toJson3(userList))
    }

    suspend fun exitGroup(gid: String) = netCall {
        mService.exitGroup(gid)
    }

    suspend fun joinGroup(gid: String, userList: List<String>) = netCall {
        mService.joinGroup(gid, toJson3(userList))
    }

    suspend fun destroyGroup(gid: String) = netCall {
        mService.destroyGroup(gid)
    }

    suspend fun kickOutGroup(gid: String, userList: List<String>) = netCall {
        mService.kickGroupMembers(gid, toJson3(userList))
    }

    suspend fun updateGroupName(gid: String, groupName: String) = netCall {
        mService.updateGroupName(gid, groupName)
    }

    /**
     * An SDK error is thrown as ResponseThrowable, so a failure is never reported as a count of
     * zero.
     */
    suspend fun getTotalUnReadMessageCount(): Int {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .getTotalUnReadMessageCount(IntCallback(continuation))
        }
    }

    private inner class IntCallback(
        private val continuation: CancellableContinuation<Int>
    ) : HandleErrorMXValueCallBack<Int>(continuation) {
        override fun onSuccess(value: Int) {
            continuation.resume(value)
        }
    }

    suspend fun createSession(
        to: String,
        isTop: Boolean,
        notDisturb: Boolean,
        type: Int,
        appExt: String?
    ): MXSessionResult? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .createSession(
                    to, isTop, notDisturb, type, appExt,
                    SessionResultCallback(continuation)
                )
        }
    }

    suspend fun querySession(
        type: Int,
        to: String,
        queryCloud: Boolean
    ): MXSession? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .querySession(
                    type, to,
                    queryCloud,
                    SessionCallback(continuation)
                )
        }
    }

    private inner class SessionCallback(
        private val continuation: CancellableContinuation<MXSession?>
    ) : HandleErrorMXValueCallBack<MXSession>(continuation) {
        override fun onSuccess(session: MXSession?) {
            continuation.resume(session)
        }
    }

    private inner class SessionResultCallback(
        private val continuation: CancellableContinuation<MXSessionResult?>
    ) : HandleErrorMXValueCallBack<MXSessionResult>(continuation) {
        override fun onSuccess(result: MXSessionResult?) {
            continuation.resume(result)
        }
    }

    suspend fun setSessionNotDisturb(
        to: String,
        notDisturb: Boolean,
        type: Int
    ): MXSessionResult? {
        // SessionResultWithFlagCallback behaves the same as SessionResultCallback. A null SDK
        // result is passed through as null.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .setSessionNotDisturb(
                    to, notDisturb, type,
                    SessionResultWithFlagCallback(continuation)
                )
        }
    }

    private inner class SessionResultWithFlagCallback(
        private val continuation: CancellableContinuation<MXSessionResult?>
    ) : HandleErrorMXValueCallBack<MXSessionResult>(continuation) {
        override fun onSuccess(value: MXSessionResult?) {
            continuation.resume(value)
        }
    }

    suspend fun querySessionList(
        fromUpdateTime: Long,
        count: Int,
        isTop: Boolean,
        queryCloud: Boolean
    ): List<MXSession> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .querySessionList(
                    fromUpdateTime, count, isTop, queryCloud,
                    SessionListCallback(continuation)
                )
        }
    }

    /**
     * The SDK hands back a MutableList, and the caller receives it typed as a read-only List.
     */
    private inner class SessionListCallback(
        private val continuation: CancellableContinuation<List<MXSession>>
    ) : HandleErrorMXValueCallBack<MutableList<MXSession>>(continuation) {
        override fun onSuccess(value: MutableList<MXSession>) {
            continuation.resume(value)
        }
    }

    /**
     * Results returned by the SDK are not written into IMUtil's cache here, so a uid that misses
     * the cache goes to the SDK on every call.
     */
    suspend fun queryUserInfo(queryUid: String): MXUserInfo? {
        // A cache hit returns at once without touching the SDK, so a cached entry is never
        // refreshed by this method. The cast throws ClassCastException if the cache holds any
        // other type under this uid.
        IMUtil.instance.cache.get(queryUid)?.run {
            (this as MXUserInfo).run {
                return this
            }
        }

        // A null SDK value resumes the caller with null, which is different from the
        // ResponseThrowable thrown on error.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .queryUserInfo(
                    queryUid,
                    UserInfoCallback(continuation)
                )
        }
    }

    /**
     * As with login, success always yields true and a failure is thrown.
     */
    suspend fun markMessageAsRead(type: Int, to: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .markMessageAsRead(type, to, MarkReadCallback(continuation))
        }
    }

    private inner class MarkReadCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : HandleErrorMXCallBack(continuation) {
        override fun onSuccess() {
            continuation.resume(true)
        }
    }

    private inner class UserInfoCallback(
        private val continuation: CancellableContinuation<MXUserInfo?>
    ) : HandleErrorMXValueCallBack<MXUserInfo>(continuation) {
        override fun onSuccess(value: MXUserInfo?) {
            continuation.resume(value)
        }
    }

    /**
     * 拉取本地单聊或者群聊消息
     * @param type 消息类型，1 为单聊消息，2 为群聊消息，其他类型返回空列表
     * @param count 拉取的消息数量
     */
    suspend fun getLocalMessageList(
        type: Int,
        fromMsgSeq: String?,
        count: Int,
        to: String
    ): List<MXMessage> {
        // Type 2 reads group history and type 1 reads single-chat history. Any other type returns
        // an empty list without creating a client or calling the SDK.
        return when (type) {
            2 -> {
                suspendCancellableCoroutine { continuation ->
                    IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                        .getLocalGroupMessageList(
                            fromMsgSeq,
                            count,
                            to,
                            HistoryMessageListCallback(continuation)
                        )
                }
            }
            1 -> {
                suspendCancellableCoroutine { continuation ->
                    IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                        .getLocalSingleMessageList(
                            fromMsgSeq,
                            count,
                            to, MessageListCallback(continuation)
                        )
                }
            }
            else -> {
                // This return exits the whole function, not just the when branch.
                return emptyList()
            }
        }

    }

    private inner class HistoryMessageListCallback(
        private val continuation: CancellableContinuation<List<MXMessage>>
    ) : HandleErrorMXValueCallBack<MutableList<MXMessage>>(continuation) {
        override fun onSuccess(value: MutableList<MXMessage>) {
            continuation.resume(value)
        }
    }

    private inner class MessageListCallback(
        private val continuation: CancellableContinuation<List<MXMessage>>
    ) : HandleErrorMXValueCallBack<MutableList<MXMessage>>(continuation) {
        override fun onSuccess(value: MutableList<MXMessage>) {
            continuation.resume(value)
        }
    }

    /**
     * Unlike markMessageAsRead, the boolean here comes from the SDK itself, so false is a possible
     * successful result.
     */
    suspend fun deleteSession(type: Int, to: String, queryCloud: Boolean): Boolean {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .deleteSession(
                    type, to, queryCloud,
                    BooleanSuccessCallback(continuation)
                )
        }
    }

    private inner class BooleanSuccessCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : HandleErrorMXValueCallBack<Boolean>(continuation) {
        override fun onSuccess(value: Boolean) {
            continuation.resume(value)
        }
    }

    /**
     * The group list is returned in whatever order the SDK provides. Nothing here maps it back
     * onto gidList.
     */
    suspend fun getGroupList(gidList: List<String>): List<MXGroupInfo> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .getGroupList(
                    gidList,
                    GroupListCallback(continuation)
                )
        }
    }

    /**
     * The results start at fromId, and role filters which members are returned. The count
     * parameter does not limit the page size.
     */
    suspend fun getGroupMemberList(
        gid: String,
        role: Int,
        fromId: Long,
        count: Int
    ): MXGroupMemberResult? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .getGroupMemberList(
                    gid,
                    role,
                    fromId,
                    // the SDK is always asked for 500 members; count is not passed on
                    500,
                    GroupMemberResultCallback(continuation)
                )
        }
    }

    private inner class GroupMemberResultCallback(
        private val continuation: CancellableContinuation<MXGroupMemberResult?>
    ) : HandleErrorMXValueCallBack<MXGroupMemberResult>(continuation) {
        override fun onSuccess(value: MXGroupMemberResult?) {
            continuation.resume(value)
        }
    }

    /**
     * Only the members named in userList are fetched. An SDK error is thrown rather than returned
     * as an empty list.
     */
    suspend fun getGroupMemberList(gid: String, userList: List<String>): List<MXGroupMember> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.instance.getClient(UserManager.getInstance().userId.toString())
                .getGroupMemberList(gid, userList, GroupMemberListCallback(continuation))
        }
    }

    private inner class GroupMemberListCallback(
        private val continuation: CancellableContinuation<List<MXGroupMember>>
    ) : HandleErrorMXValueCallBack<MutableList<MXGroupMember>>(continuation) {
        override fun onSuccess(value: MutableList<MXGroupMember>) {
            continuation.resume(value)
        }

    }

    private inner class GroupListCallback(
        private val continuation: CancellableContinuation<List<MXGroupInfo>>
    ) : HandleErrorMXValueCallBack<MutableList<MXGroupInfo>>(continuation) {
        override fun onSuccess(value: MutableList<MXGroupInfo>) {
            continuation.resume(value)
        }

    }
}
