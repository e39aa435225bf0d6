/*
 * Posts a high-importance notification on the "cafe" channel whose tap opens a deep-link view
 * intent, unless the user-scoped push setting is off. NotificationBuilderAction fills in the icon,
 * title, text and tap intent.
 */
package app.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.brimemex.focuscafe.R
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils

/**
 * Desc: 提示管理器
 */
object NotificationHelper {

    /**
     * The push switch is read from the current user's preference file. It counts as on when
     * missing, because the default is 1.
     */
    fun showPushNotification(title: String, content: String, type: String) {
        // 判断总开关是否关闭
        if (PreferenceHelper.getSharedPrefs(true).getInt(PreferenceHelper.KEY_SETTING_PUSH_OPEN, 1) != 1) return
        // 定义通知点击后跳转的页面
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("focuscafe://com.brimemex.focuscafe/jump?actionId=1")
        )
        val pendingIntent = PendingIntent.getActivity(Utils.getApp(), 0, intent, 0)
        // The id is epoch seconds, so two notifications posted within the same second share an id
        // and the second replaces the first.
        NotificationUtils.notify(
            (System.currentTimeMillis() / 1000).toInt(),
            NotificationUtils.ChannelConfig("cafe", "咖啡", NotificationManager.IMPORTANCE_HIGH),
            NotificationBuilderAction(title, content, pendingIntent)
        )
    }

    class NotificationBuilderAction(
        private val title: String,
        private val content: String,
        private val intent: PendingIntent
    ) : Utils.Consumer<NotificationCompat.Builder> {
        override fun accept(builder: NotificationCompat.Builder) {
            //设置APP Icon
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)//标题
                .setContentText(content)//内容
                .setContentIntent(intent)//点击后跳转的intent
                .setAutoCancel(true)//通知点击后自动消失
        }
    }
}
