package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.managers.UserManager
import app.common.net.DeviceInfo
import com.brimemex.focuscafe.network.apiService.IMApiService
import com.brimemex.focuscafe.network.obtainService
import com.brimemex.focuscafe.network.toJson
import app.util.RomTypeResolver
import com.brimemex.focuscafe.utils.common.log.Logger
import com.brimemex.focuscafe.utils.init.IMUtil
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

class IMRepository {
    /**
     * Synchronized lazy init so concurrent first access creates the service only once.
     */
    private val mService: IMApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.getInstance().obtainService(IMApiService::class.java)
    }

    /**
     * 无返回值回调的基类，失败时以异常恢复协程
     */
    abstract inner class BaseCallBack(private val continuation: CancellableContinuation<*>) : MXCallBack {
        override fun onError(code: Int, message: String?) {
            // Error code and message are folded into one IllegalStateException message as "code:
            // message"; the caller gets the failure thrown from the suspend call instead of a
            // false or null return.
            continuation.resumeWithException(IllegalStateException("$code: $message"))
        }
    }

    /**
     * 带返回值回调的基类，失败时以异常恢复协程
     */
    abstract inner class BaseValueCallBack<T>(private val continuation: CancellableContinuation<*>) : MXValueCallBack<T> {
        override fun onError(code: Int, message: String?) {
            // Same failure path as BaseCallBack: every value call throws IllegalStateException on
            // error, so null or empty results mean success with no data.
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
        // Bridges the callback API to a suspend call; the manager is looked up by the current user
        // id each time, so calls follow whichever user is logged in when they start.
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getChatInfo(
                    receiverId,
                    isJoin,
                    isWorkGroup,
                    type,
                    name,
                    object : BaseValueCallBack<MXSessionResult>(continuation) {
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).setSessionTop(
                    type,
                    receiverId,
                    isTop,
                    object : BaseCallBack(continuation) {
                        override fun onSuccess() {
                            // setSessionTop only ever returns true; errors surface as exceptions
                            // from BaseCallBack.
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getWorkGroupList(
                    groupIds,
                    object : BaseValueCallBack<List<MXGroupInfo>>(continuation) {
                        override fun onSuccess(list: List<MXGroupInfo>?) {
                            // A null list is returned as an empty list so callers never handle
                            // null.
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).fetchGroupMemberList(
                    groupId,
                    queryType,
                    limitTimestamp,
                    count,
                    object : BaseValueCallBack<MXGroupMemberResult>(continuation) {
                        override fun onSuccess(result: MXGroupMemberResult?) {
                            // Sorting by createTime before take(count) keeps the earliest-joined
                            // members; with count 2 and joins at times 30, 10, 20 the result holds
                            // the members from 10 and 20. A null result or null userList stays
                            // null.
                            val members = result?.userList?.sortedWith(compareBy { it.createTime })?.take(count)
                            // The trimmed list replaces userList on the same result object, so the
                            // caller never sees the members beyond count.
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getGroupMembers(
                    groupId,
                    userIds,
                    object : BaseValueCallBack<List<MXGroupMember>>(continuation) {
                        override fun onSuccess(list: List<MXGroupMember>?) {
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).initHistoryMessagesSync(
                    contactId,
                    type,
                    messageId,
                    object : BaseValueCallBack<List<MXMessage>>(continuation) {
                        override fun onSuccess(list: List<MXMessage>?) {
                            // Null message lists become emptyList, so callers cannot tell a failed
                            // lookup from no messages; failures arrive as exceptions instead.
                            continuation.resume(list ?: emptyList())
                        }
                    }
            )
        }
    }

    /**
     * 加载更多消息
     * @return List<MXMessage> 消息列表
     */
    suspend fun loadMoreHistoryMessages(contactId: String, type: Int, messageId: String): List<MXMessage> {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).loadMoreHistoryMessages(
                    contactId,
                    type,
                    messageId,
                    object : BaseValueCallBack<List<MXMessage>>(continuation) {
                        override fun onSuccess(list: List<MXMessage>?) {
                            continuation.resume(list ?: emptyList())
                        }
                    }
            )
        }
    }

    /**
     * 获取未读消息总数
     * @return Int 未读数，失败时为 0
     */
    suspend fun getUnreadCount(): Int {
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getTotalUnreadCount(
                    object : BaseValueCallBack<Int>(continuation) {
                        override fun onSuccess(count: Int?) {
                            // A null count is reported as 0 unread.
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).login(
                    token,
                    object : BaseCallBack(continuation) {
                        override fun onSuccess() {
                            // The push token report is started and not awaited: its failure is
                            // only logged and never turns a successful login into false.
                            IMUtil.getIMManager(UserManager.instance.userId.toString())
                                    .reportPushToken(3, RomTypeResolver.getRomType(), DeviceInfo.getDeviceId(), object : MXCallBack {
                                        override fun onError(errorCode: Int, errorMessage: String?) {
                                            Logger.log(errorMessage)
                                        }

                                        override fun onSuccess() {
                                            Logger.log("IM push token 上报成功")
                                        }
                                    })
                            // Resumes right after starting the report, so login returns true
                            // without waiting for the push token result.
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).deleteSession(
                    type,
                    receiverId,
                    object : BaseCallBack(continuation) {
                        override fun onSuccess() {
                            // The delete event is posted before the coroutine resumes, so
                            // listeners receive it even if the caller has been cancelled
                            // meanwhile.
                            IMUtil.getEventBus().post(106 to toJson(mapOf("type" to type, "to" to receiverId)))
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getSession(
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).initSessionSync(
                    limitTimestamp,
                    type,
                    isGroup,
                    isTop,
                    object : BaseValueCallBack<List<MXSession>>(continuation) {
                        override fun onSuccess(list: List<MXSession>?) {
                            // Null session lists are mapped to an empty list, matching the other
                            // list calls.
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
            IMUtil.getIMManager(UserManager.instance.userId.toString()).getUserInfo(
                    userId,
                    object : BaseValueCallBack<MXUserInfo>(continuation) {
                        override fun onSuccess(info: MXUserInfo?) {
                            // The coroutine is resumed before the cache write, so code running
                            // right after getUserInfo returns may not yet find this user in the
                            // cache. A null info is returned but never cached.
                            continuation.resume(info)
                            if (info != null) {
                                IMUtil.getUserCache().put(userId, info)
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
        return suspendCancellableCoroutine { continuation ->
            IMUtil.getIMManager(UserManager.instance.userId.toString()).applyJoinWorkGroup(
                    groupId,
                    isWorkGroup,
                    sessionType,
                    object : BaseValueCallBack<MXSessionResult>(continuation) {
                        override fun onSuccess(result: MXSessionResult?) {
                            continuation.resume(result)
                        }
                    }
            )
        }
    }
}
