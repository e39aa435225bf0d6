package app.config.sdk.push

/**
 * The push SDK's own app id and key, and each vendor channel's. The values are placeholders for
 * the app's registered ids.
 */
object PushKeys {
    fun appId(): String = "YOUR_PUSH_APP_ID"

    fun appKey(): String = "YOUR_PUSH_APP_KEY"
}

object MiPushKeys {
    fun appId(): String = "YOUR_MI_PUSH_APP_ID"

    fun appKey(): String = "YOUR_MI_PUSH_APP_KEY"
}

object OppoPushKeys {
    fun appId(): String = "YOUR_OPPO_PUSH_APP_KEY"

    fun appKey(): String = "YOUR_OPPO_PUSH_APP_SECRET"
}

object VivoPushKeys {
    fun appId(): String = "YOUR_VIVO_PUSH_APP_ID"

    fun appKey(): String = "YOUR_VIVO_PUSH_APP_KEY"
}
