/*
 * Sets up an instant-messaging SDK in the main process and keeps one SDK user instance per user
 * id, routing each instance's message, group and session callbacks into shared LiveData holders
 * that UI code observes. init runs the setup: it creates the image, cache, log and database
 * directories and hands them to the SDK config. getUserInstance creates and caches an instance on
 * first use. logout logs that instance out, destroys it and drops it from the cache, and a
 * successful logout sets loginResult back to false. The nested data classes describe extension and
 * custom-message payloads, and getErrorMsg and showErrorToast turn SDK error codes into text for
 * the user.
 */
package com.brimemex.focuscafe.utils.init

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.brimemex.focuscafe.common.ProtectedUnPeekLiveData
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.MXCallBack
import com.sdk.mxsdk.MXListener
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXConfig
import com.sdk.mxsdk.bean.MXMessage

object IMUtil {
    /**
     * Shared in-memory cache named mxUser, bounded to 500 entries.
     */
    val userCacheInstance = CacheMemoryUtils.getInstance("mxUser", 500)

    /**
     * The image and log folders sit inside the cache folder, so all three share one im folder
     * under the app's internal files path; the database folder is the app's own databases path.
     */
    val APP_IMG_DIR = "${PathUtils.getInternalAppFilesPath()}/im/img"
    val APP_CACHE_DIR = "${PathUtils.getInternalAppFilesPath()}/im"
    private val APP_LOG_DIR = "${PathUtils.getInternalAppFilesPath()}/im/log"
    private val APP_DB_DIR = PathUtils.getInternalAppDbsPath()

    fun getSubAppId(context: Context): String {
        return MXSdk.getSubAppId(context)
    }

    /**
     * Starts as false; within this object only the logout callback writes it, again to false.
     */
    val loginResult = ProtectedUnPeekLiveData(false)

    /**
     * Group and session events share this shape: the raw event code paired with its JSON payload.
     */
    val groupEventLiveData = ProtectedUnPeekLiveData<Pair<Int, String>>()

    /**
     * Both message holders receive messages from every cached user instance, because all instances
     * register the same listener singletons.
     */
    val groupMessageEventLiveData = ProtectedUnPeekLiveData<MXMessage>()

    val singleMessageEventLiveData = ProtectedUnPeekLiveData<MXMessage>()

    val sessionEventLiveData = ProtectedUnPeekLiveData<Pair<Int, String>>()

    fun init(context: Context) {
        // When this is not the main process, no directories are created and the SDK is not
        // initialised.
        if (!ProcessUtils.isMainProcess()) {
            return
        }

        // createOrExistsDir leaves existing folders as they are, so a repeated init does not fail
        // on them.
        FileUtils.createOrExistsDir(APP_IMG_DIR)
        FileUtils.createOrExistsDir(APP_CACHE_DIR)
        FileUtils.createOrExistsDir(APP_LOG_DIR)
        FileUtils.createOrExistsDir(APP_DB_DIR)

        val mxConfig = MXConfig()
        // InitListener only logs the device id or the error, so callers of init are not told
        // whether setup succeeded.
        mxConfig.setLogLevel(Log.DEBUG)
        mxConfig.setAppLogDir(APP_LOG_DIR)
        mxConfig.setAppDBDir(APP_DB_DIR)
        mxConfig.setAppCacheDir(APP_CACHE_DIR)
        MXSdk.init(context, mxConfig, InitListener())
    }

    /**
     * Known codes replace the SDK text, e.g. 13 or 50 yields the no-network send-failure text and
     * 2021201 the sensitive-word rejection; any other code returns msg unchanged, which may be
     * null.
     */
    fun getErrorMsg(code: Int, msg: String?): String? {
        Log.d("XXXXXXXXXX", "$code  $msg")
        var result: String? = msg
        when (code) {
            2021201 -> result = "因命中敏感词，该消息无法发送"
            13, 50 -> result = "发送失败，网络无法连接"
            999, 3006, -1 -> result = "网络连接失败，请稍后再试"
        }
        return result
    }
    /**
     * Session event code for a deletion, the same 1000 that serviceNotify's comment gives as an
     * example.
     */
    const val SESSION_EVENT_DELETE = 1000

    /**
     * 用户实例缓存
     */
    private val mUserInstances = HashMap<String, MXSdk>()

    /**
     * 创建用户实例
     */
    fun getUserInstance(uid: String): MXSdk {
        // A cached instance is returned as is, so listeners are attached only once per uid.
        mUserInstances[uid]?.let { return it }
        val mxSdk = MXSdk.createUserInstance(
            40059, "YOUR_PRIVATE_KEY", uid,
            false, false
        )


        // Every instance gets the same four listener objects, so an observer cannot tell from the
        // holder alone which instance an event came from.
        mxSdk.setSingleMessageListener(SingleMessageListener)
        mxSdk.setGroupMessageListener(GroupMessageListener)
        mxSdk.setGroupEventListener(GroupEventListener)
        mxSdk.setSessionEventListener(SessionEventListener)

        mUserInstances[uid] = mxSdk

        return mxSdk
    }

    fun logout(uid: String) {
        // An unknown uid does nothing. Logout and destroy are only started here; their results
        // arrive later through the listeners, and the cache entry is removed without waiting for
        // them.
        val mxSdk = mUserInstances[uid] ?: return
        mxSdk.logout(LogoutListener())
        MXSdk.destroyUserInstance(mxSdk, DestroyListener())
        mUserInstances.remove(uid)
    }

    /**
     * 用户扩展信息，自定义内容，可以自行增删字段
     * @property planUserRole 用户角色列表
     */
    @Keep
    data class MXUserInfoExt(
        val planUserRole: List<Int>?
    )

    /**
     * 群扩展信息，自定义内容，可以自行增删字段
     * @property imagUrl 图片 url
     * @property autoReply 自动回复（至多 3 条）
     */
    @Keep
    data class MXGroupInfoExt(
        val imagUrl: String? = null,
        var autoReply: MutableList<AutoReplyMessage>? = null
    ) {
        /** One auto-reply: type 1 text (textMessage), 2 image (imageMessage). */
        @Keep
        data class AutoReplyMessage(
            val type: Int,
            val textMessage: TextMessage? = null,
            val imageMessage: ImageMessage? = null
        ) {
            @Keep
            data class TextMessage(val text: String)

            /** The picture's address once uploaded; path is the local file, kept on this device only. */
            @Keep
            data class ImageMessage(var url: String, val width: Int, val height: Int) {
                /**
                 * Marked transient on the JVM, so serializers that skip transient fields send only
                 * url, width and height.
                 */
                @Transient
                var path: String? = null
            }
        }
    }

    /**
     * 自定义消息内容，可以自行增删字段
     * @property messageInfo 内容
     * @property customType 类型
     */
    @Keep
    data class CustomMessage(
        val customType: Int,
        val messageInfo: MessageInfo?
    ) {
        /**
         * Only the image type is named here.
         */
        companion object {
            /**
             * 图片类型
             */
            const val CUSTOM_TYPE_IMAGE = 1
        }

        @Keep
        data class MessageInfo(
            val width: Int,
            val height: Int,
            val url: String,
            // the address a jump image opens
            val jumpUrl: String? = null
        )
    }

    private class InitListener : MXValueCallBack<String> {
        override fun onSuccess(value: String?) {
            Log.d(TAG, "MXSdk init done, device id $value")
        }

        override fun onError(code: Int, msg: String?) {
            Log.e(TAG, "MXSdk init failed: $code $msg")
        }
    }

    private object SingleMessageListener : MXListener.MXSingleMessageListener {
        override fun onRecvNewSingleMessage(message: MXMessage) {
            // setValue hands the message to active observers right away.
            singleMessageEventLiveData.setValue(message)
        }
    }

    private object GroupMessageListener : MXListener.MXGroupMessageListener {
        override fun onRecvNewGroupMessage(message: MXMessage) {
            groupMessageEventLiveData.setValue(message)
        }
    }

    private object GroupEventListener : MXListener.MXGroupEventListener {
        override fun onGroupEvent(event: Int, eventJson: String) {
            groupEventLiveData.setValue(event to eventJson)
        }
    }

    private object SessionEventListener : MXListener.MXSessionEventListener {
        override fun onSessionEvent(event: Int, sessionJson: String) {
            sessionEventLiveData.setValue(event to sessionJson)
        }
    }

    /**
     * A finished logout leaves the IM logged out.
     */
    private class LogoutListener : MXCallBack {
        override fun onSuccess() {
            loginResult.setValue(false)
        }

        override fun onError(code: Int, msg: String?) {
            Log.e(TAG, "MXSdk logout failed: $code $msg")
        }
    }

    private class DestroyListener : MXCallBack {
        override fun onSuccess() {
            Log.d(TAG, "MXSdk user instance destroyed")
        }

        override fun onError(code: Int, msg: String?) {
            Log.e(TAG, "MXSdk destroy failed: $code $msg")
        }
    }

    private const val TAG = "IMUtil"

    fun showErrorToast(code: Int, msg: String?) {
        // Nothing is shown when the mapped text is null or empty, e.g. an unknown code arriving
        // with a null msg.
        getErrorMsg(code, msg)?.let {
            if (it.isNotEmpty()) {
                ToastUtils.showShort(it)
            }
        }
    }

    /**
     * Tells the app's IM listeners about a change made on this side (e.g. 1000: a session was
     * deleted), as the core's session events do.
     */
    fun serviceNotify(event: Pair<Int, String>) {
        // postValue can be called from any thread and delivers on the main thread; several quick
        // posts may collapse into the last one.
        sessionEventLiveData.postValue(event)
    }

    /** Group events (join, removal, dissolve, role change) reach the observer until removeRefresh. */
    fun observeRefresh(observer: androidx.lifecycle.Observer<Pair<Int, String>>) {
        // observeForever ignores lifecycles, so the observer stays registered until removeRefresh
        // is called with the same instance.
        groupEventLiveData.observeForever(observer)
    }

    fun removeRefresh(observer: androidx.lifecycle.Observer<Pair<Int, String>>) {
        groupEventLiveData.removeObserver(observer)
    }
}
