/*
 * Wraps the MX SDK's callback-based chat calls and a group API service in suspend functions for
 * the signed-in user. Each SDK-backed method looks up the SDK instance with the current
 * UserManager user id, starts one call inside suspendCancellableCoroutine, and hands it a callback
 * object that resumes the coroutine with a value or an exception. There are two callback styles:
 * BaseCallBack and BaseValueCallBack fail with IllegalStateException, while HandleErrorMXCallBack,
 * HandleErrorMXValueCallBack and their private subclasses fail with ResponseThrowable. Group
 * administration calls go through the lazily built mService inside BaseRepository's netCall.
 * IMUtil's user cache is written by getUserInfo and read first by queryUserInfo.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.managers.UserManager
import app.common.net.DeviceInfo
import app.network.api.ImGroupApi as IMApiService
import app.common.net.obtainServiceNor
import app.common.net.toJson
import com.wellevia.push.utils.RomUtils
import app.logging.Logger2
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.ResponseThrowable
import com.teldavel.androidbase.network.retrofit.RepositoryManager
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
import kotlin.coroutines.resumeWithException

class IMRepository : BaseRepository() {
    /**
     * Built on first access and reused afterwards; SYNCHRONIZED makes concurrent first accesses
     * wait on one lock, so obtainServiceNor runs only once per repository.
     */
    private val mService: IMApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor(IMApiService::class.java)
    }

    /**
     * 无返回值回调的基类，失败时以异常恢复协程
     */
    abstract inner class BaseCallBack(private val continuation: CancellableContinuation<*>) : MXCallBack {
        /**
         * Turns every SDK failure into an IllegalStateException whose message joins code and text,
         * e.g. code 7 with "busy" gives "7: busy", and a null message shows as "null". Subclasses
         * only supply onSuccess.
         */
        override fun onError(code: Int, message: String?) {
            continuation.resumeWithException(IllegalStateException("$code: $message"))
        }
    }

    /**
     * 带返回值回调的基类，失败时以异常恢复协程
     */
    abstract inner class BaseValueCallBack<T>(private val continuation: CancellableContinuation<*>) : MXValueCallBack<T> {
        /**
         * Same failure mapping as BaseCallBack, for SDK calls that deliver a value; the
         * continuation is star-typed so one base class serves any T, and each subclass resumes
         * with its own result.
         */
        override fun onError(code: Int, message: String?) {
            continuation.resumeWithException(IllegalStateException("$code: $message"))
        }
    }

    /**
     * 获取聊天会话信息
     * @return MXSessionResult 聊天会话信息
     */
    suspend fun getChatInfo(
            receiverId: String,
            isJoin: Boolean,
            isWorkGroup: Boolean,
            type: Int,
            name: String
    ): MXSessionResult? {
        // The coroutine stays suspended until the SDK calls back; cancelling the caller ends the
        // wait, but no cancellation handler is registered, so the SDK call already started is left
        // running.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).createSession(
                    receiverId,
                    isJoin,
                    isWorkGroup,
                    type,
                    name,
                    object : BaseValueCallBack<MXSessionResult>(continuation) {
                        // A null session result is handed back as null rather than treated as an
                        // error.
                        override fun onSuccess(result: MXSessionResult?) {
                            continuation.resume(result)
                        }
                    }
            )
        }
    }

    /**
     * 设置会话置顶
     * @return Boolean 是否成功
     */
    suspend fun setSessionTop(type: Int, receiverId: String, isTop: Boolean): Boolean {
        // The SDK receives receiverId, isTop and type in that order, not in this method's
        // parameter order.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).setSessionTop(
                    receiverId,
                    isTop,
                    type,
                    object : BaseValueCallBack<MXSessionResult>(continuation) {
                        override fun onSuccess(result: MXSessionResult?) {
                            // setSessionTop only ever returns true; errors surface as exceptions
                            // from BaseValueCallBack.
                            continuation.resume(true)
                        }
                    }
            )
        }
    }

    /**
     * 获取组织列表
     * @return List<MXGroupInfo> 组织列表
     */
    suspend fun getWorkGroupList(groupIds: List<String>): List<MXGroupInfo> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).getGroupList(
                    groupIds,
                    object : BaseValueCallBack<List<MXGroupInfo>>(continuation) {
                        override fun onSuccess(list: List<MXGroupInfo>?) {
                            // A null list becomes an empty ArrayList, so callers never get null;
                            // SDK failures still throw through BaseValueCallBack.
                            continuation.resume(list ?: arrayListOf())
                        }
                    }
            )
        }
    }

    /**
     * 获得小组成员列表，按加入时间排序后取前 count 个
     * @return MXGroupMemberResult 成员列表
     */
    suspend fun fetchGroupMemberList(
            groupId: String,
            queryType: Int,
            limitTimestamp: Long,
            count: Int
    ): MXGroupMemberResult? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).getGroupMemberList(
                    groupId,
                    queryType,
                    limitTimestamp,
                    count,
                    object : BaseValueCallBack<MXGroupMemberResult>(continuation) {
                        override fun onSuccess(result: MXGroupMemberResult?) {
                            // Sorts ascending by createTime and keeps the first count, so the
                            // earliest joiners come first: createTimes 30, 10, 20 with count 2
                            // leave 10 and 20. A count of 0 leaves an empty list, and a null
                            // userList stays null.
                            val members = result?.userList?.sortedWith(compareBy { it.createTime })?.take(count)
                            // Writes the trimmed list back into the SDK's own result object, which
                            // is then returned; when result is null nothing is written and null is
                            // resumed.
                            result?.userList = members
                            continuation.resume(result)
                        }
                    }
            )
        }
    }

    /**
     * 获得指定的小组成员
     * @return List<MXGroupMember> 成员列表
     */
    suspend fun getGroupMembers(groupId: String, userIds: List<String>): List<MXGroupMember> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).getGroupMemberList(
                    groupId,
                    userIds,
                    object : BaseValueCallBack<List<MXGroupMember>>(continuation) {
                        override fun onSuccess(list: List<MXGroupMember>?) {
                            // Null becomes an empty list, as in getWorkGroupList.
                            continuation.resume(list ?: arrayListOf())
                        }
                    }
            )
        }
    }

    /**
     * 获取消息列表
     * @return List<MXMessage> 消息列表
     */
    suspend fun initHistoryMessagesSync(contactId: String, type: Int, messageId: String): List<MXMessage> {
        return suspendCancellableCoroutine { continuation ->
            val sdk = IMUtil.getUserInstance(UserManager.instance.userId.toString())
            // Built once before the branch so both SDK calls below share it; either branch asks
            // for 20 messages, and a null list resumes as an empty one.
            val callBack = object : BaseValueCallBack<List<MXMessage>>(continuation) {
                        override fun onSuccess(list: List<MXMessage>?) {
                            continuation.resume(list ?: emptyList())
                        }
                    }
            // this SDK has no anchored history call: type 2 reads group history, others single
            if (type == 2) sdk.getHistoryGroupMessageList(20, contactId, callBack)
            else sdk.getHistorySingleMessageList(20, contactId, callBack)
        }
    }

    /**
     * 加载更多消息
     * @return List<MXMessage> 消息列表
     */
    suspend fun loadMoreHistoryMessages(contactId: String, type: Int, messageId: String): List<MXMessage> {
        // Fetches from the SDK's local message store in pages of 20.
        return suspendCancellableCoroutine { continuation ->
            val sdk = IMUtil.getUserInstance(UserManager.instance.userId.toString())
            val callBack = object : BaseValueCallBack<List<MXMessage>>(continuation) {
                        override fun onSuccess(list: List<MXMessage>?) {
                            continuation.resume(list ?: emptyList())
                        }
                    }
            // Here messageId is passed to the SDK as the anchor for the page; type 2 reads group
            // messages, any other type single-chat messages.
            if (type == 2) sdk.getLocalGroupMessageList(messageId, 20, contactId, callBack)
            else sdk.getLocalSingleMessageList(messageId, 20, contactId, callBack)
        }
    }

    /**
     * 获取未读消息总数
     * @return Int 未读数，失败时为 0
     */
    suspend fun getUnreadCount(): Int {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).getTotalUnReadMessageCount(
                    object : BaseValueCallBack<Int>(continuation) {
                        override fun onSuccess(count: Int?) {
                            // A null count resumes as 0; an SDK error still throws
                            // IllegalStateException instead of returning 0.
                            continuation.resume(count ?: 0)
                        }
                    }
            )
        }
    }

    /**
     * 登录 IM，成功后上报推送 token
     * @return Boolean 是否成功
     */
    suspend fun login(token: String): Boolean {
        // Only the login callback decides the result; the push-token report started on success
        // does not.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).login(
                    token,
                    object : BaseCallBack(continuation) {
                        override fun onSuccess() {
                            // The push-token report is started but not awaited; its failure is
                            // only written to the debug log, so login still returns true.
                            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                                    .reportPushToken(3, RomUtils.getRomType(), DeviceInfo.getDeviceId(), object : MXCallBack {
                                        override fun onError(errorCode: Int, errorMessage: String?) {
                                            Logger2.debug(errorMessage)
                                        }

                                        override fun onSuccess() {
                                            Logger2.debug("IM push token 上报成功")
                                        }
                                    })
                            // Resumes right after starting the report, so the caller can continue
                            // before the token upload has finished.
                            continuation.resume(true)
                        }
                    }
            )
        }
    }

    /**
     * 删除会话，成功后发出会话删除事件
     * @return Boolean 是否成功
     */
    suspend fun deleteSession(type: Int, receiverId: String): Boolean {
        // Passes false as the SDK's third deleteSession argument; the three-argument deleteSession
        // further down lets the caller choose it and fails with ResponseThrowable instead.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).deleteSession(
                    type,
                    receiverId,
                    false,
                    object : BaseCallBack(continuation) {
                        override fun onSuccess() {
                            // Before resuming, posts a pair of 106 and a JSON string built from a
                            // map of type and receiver id; postValue can be called from the SDK's
                            // callback thread and delivers to observers on the main thread.
                            IMUtil.sessionEventLiveData.postValue(106 to mapOf("type" to type, "to" to receiverId).toJson())
                            continuation.resume(true)
                        }
                    }
            )
        }
    }

    /**
     * 获得会话
     * @param type Int
     * @param receiverId String
     * @param isGroup Boolean
     * @return MXSession 会话
     */
    suspend fun getSession(type: Int, receiverId: String, isGroup: Boolean): MXSession? {
        // isGroup goes straight into the SDK's querySession; a null session resumes as null.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).querySession(
                    type,
                    receiverId,
                    isGroup,
                    object : BaseValueCallBack<MXSession>(continuation) {
                        override fun onSuccess(session: MXSession?) {
                            continuation.resume(session)
                        }
                    }
            )
        }
    }

    /**
     * 获得会话列表
     * @param limitTimestamp Long
     * @param type Int
     * @param isGroup Boolean
     * @param isTop Boolean
     * @return List<MXSession> 会话列表
     */
    suspend fun initSessionSync(limitTimestamp: Long, type: Int, isGroup: Boolean, isTop: Boolean): List<MXSession> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).querySessionList(
                    limitTimestamp,
                    type,
                    isGroup,
                    isTop,
                    object : BaseValueCallBack<List<MXSession>>(continuation) {
                        override fun onSuccess(list: List<MXSession>?) {
                            // A null list becomes an empty ArrayList, as in the other value-list
                            // calls of this style.
                            continuation.resume(list ?: arrayListOf())
                        }
                    }
            )
        }
    }

    /**
     * 获得用户信息，成功后写入用户缓存
     * @param userId String 用户 ID
     * @return MXUserInfo 用户信息
     */
    suspend fun getUserInfo(userId: String): MXUserInfo? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).queryUserInfo(
                    userId,
                    object : BaseValueCallBack<MXUserInfo>(continuation) {
                        override fun onSuccess(info: MXUserInfo?) {
                            // Resumes first, then caches; a null info is returned but never
                            // stored, so a later queryUserInfo for that id asks the SDK again.
                            continuation.resume(info)
                            if (info != null) {
                                IMUtil.userCacheInstance.put(userId, info)
                            }
                        }
                    }
            )
        }
    }

    /**
     * 加入指定组织
     * @param groupId String 群号
     * @param isWorkGroup Boolean 是否是工作组
     * @param sessionType Int 会话类型
     * @return MXSessionResult 聊天会话信息
     */
    suspend fun applyJoinWorkGroup(groupId: String, isWorkGroup: Boolean, sessionType: Int): MXSessionResult? {
        // The SDK's two Boolean arguments are sent as false and the name as null, so only groupId
        // and sessionType come from the caller.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString()).createSession(
                    // no join call in this SDK: opens the group's session; isWorkGroup has no slot
                    groupId,
                    false,
                    false,
                    sessionType,
                    null,
                    object : BaseValueCallBack<MXSessionResult>(continuation) {
                        override fun onSuccess(result: MXSessionResult?) {
                            continuation.resume(result)
                        }
                    }
            )
        }
    }

    // ================ Network section =====================

    suspend fun canJoinUser(gid: String, nickname: String, pageNum: Int, pageSize: Int) = netCall {
        // Failure and result handling come entirely from BaseRepository's netCall; this method
        // adds none of its own.
        mService.getJoinableUsers(gid, nickname, pageNum, pageSize)
    }

    /**
     * Second failure style: the SDK code and message go into a ResponseThrowable as separate
     * arguments, with a null message replaced by an empty string.
     */
    abstract inner class HandleErrorMXValueCallBack<T>(private val continuation: CancellableContinuation<*>) :
        MXValueCallBack<T> {
        override fun onError(code: Int, message: String?) {
            val error = ResponseThrowable(code, message ?: "")
            // Resuming with Result.failure has the same effect as resumeWithException.
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Counterpart of HandleErrorMXValueCallBack for SDK calls that report success without a value.
     */
    abstract inner class HandleErrorMXCallBack(private val continuation: CancellableContinuation<*>) :
        MXCallBack {
        override fun onError(code: Int, message: String?) {
            val error = ResponseThrowable(code, message ?: "")
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Unlike login, no push token is reported and failures throw ResponseThrowable; success always
     * resumes true.
     */
    suspend fun login2(imToken: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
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
     * The user ids are sent as one JSON string built by toJson, not as separate parameters.
     * joinGroup and kickOutGroup do the same.
     */
    suspend fun updateGroupRole(gid: String, role: Int, userList: List<String>) = netCall {
        mService.updateMemberRole(gid, role, userList.toJson())
    }

    /**
     * Like the other netCall wrappers below, passes the group id straight to the service; only the
     * userList methods transform an argument.
     */
    suspend fun exitGroup(gid: String) = netCall {
        mService.exitGroup(gid)
    }

    suspend fun joinGroup(gid: String, userList: List<String>) = netCall {
        mService.joinGroup(gid, userList.toJson())
    }

    suspend fun destroyGroup(gid: String) = netCall {
        mService.destroyGroup(gid)
    }

    suspend fun kickOutGroup(gid: String, userList: List<String>) = netCall {
        mService.kickGroupMembers(gid, userList.toJson())
    }

    suspend fun saveAutoReply(gid: String, autoReply: String) = netCall {
        mService.saveAutoReply(gid, autoReply)
    }

    suspend fun updateAnnouncement(gid: String, announcement: String) = netCall {
        mService.updateAnnouncement(gid, announcement)
    }

    suspend fun updateGroupName(gid: String, groupName: String) = netCall {
        mService.updateGroupName(gid, groupName)
    }

    /**
     * Same SDK call as getUnreadCount, but the count is non-null so there is no 0 fallback, and
     * failures throw ResponseThrowable.
     */
    suspend fun getTotalUnReadMessageCount(): Int {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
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

    /**
     * Pass-through: every argument reaches the SDK unchanged, including a null appExt, and a null
     * result resumes as null.
     */
    suspend fun createSession(
        to: String,
        isTop: Boolean,
        notDisturb: Boolean,
        type: Int,
        appExt: String?
    ): MXSessionResult? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .createSession(
                    to, isTop, notDisturb, type, appExt,
                    SessionResultCallback(continuation)
                )
        }
    }

    /**
     * Same SDK call as getSession, but failures throw ResponseThrowable instead of
     * IllegalStateException.
     */
    suspend fun querySession(
        type: Int,
        to: String,
        queryCloud: Boolean
    ): MXSession? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .querySession(
                    type, to,
                    queryCloud,
                    SessionCallback(continuation)
                )
        }
    }

    /**
     * Resumes with whatever session the SDK delivers, null included.
     */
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .setSessionNotDisturb(
                    to, notDisturb, type,
                    SessionResultWithFlagCallback(continuation)
                )
        }
    }

    /**
     * Behaves exactly like SessionResultCallback; a null result resumes as null.
     */
    private inner class SessionResultWithFlagCallback(
        private val continuation: CancellableContinuation<MXSessionResult?>
    ) : HandleErrorMXValueCallBack<MXSessionResult>(continuation) {
        override fun onSuccess(value: MXSessionResult?) {
            continuation.resume(value)
        }
    }

    /**
     * All four arguments go to the SDK unchanged; unlike initSessionSync there is no null-to-empty
     * fallback, because the callback expects a non-null list.
     */
    suspend fun querySessionList(
        fromUpdateTime: Long,
        count: Int,
        isTop: Boolean,
        queryCloud: Boolean
    ): List<MXSession> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .querySessionList(
                    fromUpdateTime, count, isTop, queryCloud,
                    SessionListCallback(continuation)
                )
        }
    }

    /**
     * Resumes with the SDK's MutableList itself, exposed to callers as a read-only
     * List<MXSession>.
     */
    private inner class SessionListCallback(
        private val continuation: CancellableContinuation<List<MXSession>>
    ) : HandleErrorMXValueCallBack<MutableList<MXSession>>(continuation) {
        override fun onSuccess(value: MutableList<MXSession>) {
            continuation.resume(value)
        }
    }

    suspend fun queryUserInfo(queryUid: String): MXUserInfo? {
        // A cache hit returns at once without suspending or calling the SDK; the cached entry is
        // read as Any and cast to MXUserInfo.
        IMUtil.userCacheInstance.get<Any>(queryUid)?.run {
            (this as MXUserInfo).run {
                return this
            }
        }

        // On a miss the SDK is queried, but the result is not cached here; only getUserInfo writes
        // the cache.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .queryUserInfo(
                    queryUid,
                    UserInfoCallback(continuation)
                )
        }
    }

    /**
     * Success resumes true and failures throw ResponseThrowable, so false is never returned.
     */
    suspend fun markMessageAsRead(type: Int, to: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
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
        // type picks the SDK call: 2 reads local group messages, 1 reads local single-chat
        // messages; fromMsgSeq may be null and is passed on unchanged.
        return when (type) {
            2 -> {
                suspendCancellableCoroutine { continuation ->
                    IMUtil.getUserInstance(UserManager.instance.userId.toString())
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
                    IMUtil.getUserInstance(UserManager.instance.userId.toString())
                        .getLocalSingleMessageList(
                            fromMsgSeq,
                            count,
                            to, MessageListCallback(continuation)
                        )
                }
            }
            else -> {
                // Any other type, e.g. 0 or 3, returns an empty list at once without touching the
                // SDK.
                return emptyList()
            }
        }

    }

    /**
     * Same behaviour as MessageListCallback; the two differ only in which branch of
     * getLocalMessageList uses them.
     */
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
     * The SDK's delete reports success without a value, so a success resumes true; errors surface
     * as exceptions.
     */
    suspend fun deleteSession(type: Int, to: String, queryCloud: Boolean): Boolean {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .deleteSession(
                    type, to, queryCloud,
                    BooleanSuccessCallback(continuation).let { call ->
                        object : MXCallBack {
                            // Adapts the value-less MXCallBack to BooleanSuccessCallback: success
                            // feeds true into it, and errors go to its onError so they become
                            // ResponseThrowable.
                            override fun onSuccess() = call.onSuccess(true)
                            override fun onError(code: Int, message: String?) = call.onError(code, message)
                        }
                    }
                )
        }
    }

    /**
     * Used only through the adapter in deleteSession, so the value it resumes with is always true.
     */
    private inner class BooleanSuccessCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : HandleErrorMXValueCallBack<Boolean>(continuation) {
        override fun onSuccess(value: Boolean) {
            continuation.resume(value)
        }
    }

    /**
     * Same SDK call as getWorkGroupList, but the list arrives typed non-null, so there is no empty
     * fallback, and failures throw ResponseThrowable.
     */
    suspend fun getGroupList(gidList: List<String>): List<MXGroupInfo> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .getGroupList(
                    gidList,
                    GroupListCallback(continuation)
                )
        }
    }

    /**
     * role and fromId fill the SDK slots that fetchGroupMemberList fills with queryType and
     * limitTimestamp; unlike that method, the result is neither sorted nor trimmed.
     */
    suspend fun getGroupMemberList(
        gid: String,
        role: Int,
        fromId: Long,
        count: Int
    ): MXGroupMemberResult? {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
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
     * Same SDK lookup by user ids as getGroupMembers, but failures throw ResponseThrowable and no
     * null fallback is applied.
     */
    suspend fun getGroupMemberList(gid: String, userList: List<String>): List<MXGroupMember> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getUserInstance(UserManager.instance.userId.toString())
                .getGroupMemberList(gid, userList, GroupMemberListCallback(continuation))
        }
    }

    /**
     * Resumes with the SDK's mutable member list as is.
     */
    private inner class GroupMemberListCallback(
        private val continuation: CancellableContinuation<List<MXGroupMember>>
    ) : HandleErrorMXValueCallBack<MutableList<MXGroupMember>>(continuation) {
        override fun onSuccess(value: MutableList<MXGroupMember>) {
            continuation.resume(value)
        }

    }

    /**
     * Resumes with the SDK's mutable group list as is.
     */
    private inner class GroupListCallback(
        private val continuation: CancellableContinuation<List<MXGroupInfo>>
    ) : HandleErrorMXValueCallBack<MutableList<MXGroupInfo>>(continuation) {
        override fun onSuccess(value: MutableList<MXGroupInfo>) {
            continuation.resume(value)
        }

    }
}
