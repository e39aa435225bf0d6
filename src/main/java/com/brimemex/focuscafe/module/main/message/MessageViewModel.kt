/*
 * Keeps the message tab's conversation list: it pages sessions from IMRepository, turns each into
 * a single-chat or group UI bean, merges them by type and target, sorts newest first and posts the
 * result to sessionListLiveData, while emptyLiveData tracks whether the list is empty. Push events
 * enter through dealSessionEvent, which deletes a session, drops it locally, or re-queries that
 * one session and merges it in. sessionList is the shared state and is locked on itself, and
 * lastUpdateTime is the paging cursor that a refresh resets.
 */
package com.brimemex.focuscafe.module.main.message

import app.common.net.getGson
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.ext.GroupEventResult
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.message.uibean.GroupSessionUiBean
import app.chat.session.SessionInfo
import app.chat.session.MessageListItem as SessionUiBean
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import com.sdk.mxsdk.bean.MXSession
import app.common.net.toJson
import org.json.JSONObject

class MessageViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        const val PAGE_SIZE = 50
    }

    /**
     * Paging cursor holding the updateTime of the last session in the previous page, where 0 means
     * start from the top.
     */
    private var lastUpdateTime = 0L

    private val imRepository: IMRepository = IMRepository()

    val emptyLiveData = MutableLiveData(false)

    val sessionListLiveData: MutableLiveData<List<SessionUiBean>> = MutableLiveData(arrayListOf())
    /**
     * Backing list behind sessionListLiveData, and every change to it is made while holding its
     * own lock.
     */
    private val sessionList = arrayListOf<SessionUiBean>()
    var refreshConfig = FastRefreshLayout.RefreshConfig()

    /**
     * Merges by the key that joinToString builds, such as "2, g1", so an incoming session replaces
     * any entry with the same type and target. A refresh keeps only the incoming page, while a
     * load more keeps the old entries. For example, existing {1,a} and {2,g1} plus incoming {2,g1}
     * gives two entries, with the group one replaced.
     */
    private fun postResult(refreshList: List<SessionUiBean>, isRefresh: Boolean) {
        val map = HashMap<String, SessionUiBean>()
        if (!isRefresh) synchronized(sessionList) {
            sessionList.forEach { msg ->
                map[arrayOf(msg.mxSession.type, msg.mxSession.to).joinToString()] = msg
            }
        }
        refreshList.forEach {
            map[arrayOf(it.mxSession.type, it.mxSession.to).joinToString()] = it
        }
        synchronized(sessionList) {
            sessionList.clear()
            sessionList.addAll(map.values)
            if (sessionList.size > 1) {
                sessionList.sortWith(UpdateTimeComparator())
            }
        }
        // Posts the backing list itself, not a copy.
        sessionListLiveData.postValue(sessionList)
        if (sessionList.size == 0) {
            showMessageEmpty()
        } else {
            showMessageContent()
        }
    }

    private fun showMessageContent() {
        hideLoading()
        emptyLiveData.postValue(false)
    }

    private fun showMessageEmpty() {
        emptyLiveData.postValue(true)
    }


    /**
     * 根据后台推送的消息对会话列表进行更新操作
     */
    fun dealSessionEvent(eventType: Int, eventContent: String) {
        // These defaults stay in place if parsing below throws.
        var to = ""
        var type = 2
        var eventResult: GroupEventResult? = null
        try {
            val jsonObject = JSONObject(eventContent)
            to =jsonObject.getString("to")
            type = jsonObject.getInt("type")
            // The content is parsed again as a whole MXSession to reach the last message's
            // eventMsg, which is itself JSON.
            val session = getGson().fromJson(eventContent, MXSession::class.java)
            eventResult = if (session.lastMsg.eventMsg.isNullOrEmpty()) {
                null
            } else {
                getGson().fromJson(session.lastMsg.eventMsg, GroupEventResult::class.java)
            }

        } catch (e: Exception) {
        }
        // This is an empty string whenever any link in the chain is null.
        val firstUid = eventResult?.eventContent?.memberList?.firstOrNull()?.uid ?: ""
        //用户被移出群聊时删除此会话
        if (eventResult != null && eventResult.eventType == 4 && UserManager.instance.userId.toString() == firstUid) {
            val gid = eventResult.eventContent.groupInfo.gid
            if (gid.isNullOrEmpty().not()) {
                // The dialog is skipped here, and the return stops the single-session re-query
                // below.
                deleteSession(2, gid, false)
                return
            }
        }
        //收到会话删除的通知，本地删除此会话
        if (eventType == 1000 || eventType == 105) {
            // Removes only from local state and calls no server.
            synchronized(sessionList) {
                sessionList.removeAll { it.mxSession.to == to && it.mxSession.type == type }
            }
            sessionListLiveData.postValue(sessionList)
            if (sessionList.size == 0) {
                showMessageEmpty()
            }
            return
        }
        // For any other event, the single session is re-queried and merged as a load more, so the
        // rest of the list stays.
        doLaunchOnNetSilent(
            netBlock = {
                imRepository.querySession(type, to, false)?.run {
                    postResult(listOf(getSessionUiBean(this)), false)
                }
            }
        )
    }


    /**
     * 删除会话
     * @param type 会话类型 单聊为1 群聊为2
     * @param to 单聊：接收者Uid或sid 群聊：接收者Gid
     */
    fun deleteSession(type: Int?, to: String?, showDialog: Boolean = true) {
        // Nothing is done when either key part is missing.
        if (type == null || to == null) {
            return
        }
        doLaunchOnNet(
            netBlock = {
                if (imRepository.deleteSession(type, to, false)) {//删除成功后再发起指令删除本地的会话与消息
                    // This sends event 1000 with the same type and to as JSON, the shape
                    // dealSessionEvent reads for its local-removal branch.
                    IMUtil.serviceNotify(1000 to mapOf("type" to type, "to" to to).toJson())
                }
            },
            showLoading = showDialog,
        )
    }

    /**
     * 请求网络获取会话列表
     * @param isRefresh 是否是下拉刷新，否则就是加载更多
     */
    fun getSessionList(isRefresh: Boolean, isShowLoading: Boolean = false) {
        if (isRefresh) {
            // A refresh restarts paging from the newest session.
            lastUpdateTime = 0L
        }
        doLaunchOnNet(
            netBlock = {
                showMessageContent()
                imRepository.querySessionList(
                    lastUpdateTime,
                    PAGE_SIZE,
                    false,
                    false,
                ).map { getSessionUiBean(it) }.also {
                    // The next request continues after the last item's updateTime, and an empty
                    // page resets it to 0.
                    lastUpdateTime = it.lastOrNull()?.mxSession?.updateTime ?: 0
                    // A short page means no more data, for example 30 items when PAGE_SIZE is 50.
                    if (it.size < PAGE_SIZE) {
                        refreshConfig.hasMore.postValue(false)
                    } else {
                        refreshConfig.hasMore.postValue(true)
                    }
                }.let {
                    postResult(it, isRefresh)
                }
            },
            errorBlock = {
                showErrorView { getSessionList(isRefresh, isShowLoading) }
            },
            completeBlock = {
                refreshConfig.refreshFinished.postValue(true)
            },
            showLoading = isShowLoading
        )
    }

    /**
     * Type 1 is built from user info. Any other type is treated as a group: it fetches group info
     * and up to 500 members, then keeps at most the first four.
     */
    private suspend fun getSessionUiBean(session: MXSession): SessionUiBean {
        if (session.type == 1) {
            val userInfo = imRepository.queryUserInfo(session.to)
            return SessionInfo(session, userInfo)
        } else {
            val groupListResult = imRepository.getGroupList(arrayListOf(session.to))
            val groupMemberResult = imRepository.getGroupMemberList(session.to, -1, 0L, 500)
            //只获取群成员前四个
            val list = groupMemberResult?.userList?.toMutableList()?.let {
                if (it.size > 4) it.subList(0, 4) else it
            } ?: mutableListOf()

            return GroupSessionUiBean(session, groupListResult.firstOrNull(), list)
        }
    }

    /**
     * Orders by updateTime descending, so the most recently updated session comes first.
     */
    private class UpdateTimeComparator : Comparator<SessionUiBean> {
        override fun compare(left: SessionUiBean, right: SessionUiBean): Int {
            return right.mxSession.updateTime.compareTo(left.mxSession.updateTime)
        }
    }
}
