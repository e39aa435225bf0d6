package app.config.share

/**
 * The share platforms' ids, in the order OneShareAPI.init takes them: the QQ app id, the Weibo
 * app key and the WeChat app id. The values are placeholders for the app's registered ids.
 */
object ShareConfig {

    fun appId(): String = "YOUR_QQ_APP_ID"

    fun appKey(): String = "YOUR_WEIBO_APP_KEY"

    fun appSecret(): String = "YOUR_WECHAT_APP_ID"
}
