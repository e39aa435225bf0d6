package app.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.brimemex.focuscafe.R
import g.t.a.b.b.i1
import g.t.a.b.b.k0

/**
 * Desc: 提示管理器
 */
object NotificationHelper {

    fun showPushNotification(title: String, content: String, type: String) {
        // 判断总开关是否关闭
        if (PreferenceHelper.getSharedPrefs(true).n(PreferenceHelper.KEY_SETTING_PUSH_OPEN, 1) != 1) return
        // 定义通知点击后跳转的页面
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("focuscafe://com.brimemex.focuscafe/jump?actionId=1")
        )
        // Request code and intent never change, so every notification shares one matching
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(i1.a(), 0, intent, 0)
        // The first argument is the current time in seconds, so two calls within the same second
        // pass the same value.
        k0.g(
            (System.currentTimeMillis() / 1000).toInt(),
            k0.a("cafe", "咖啡", NotificationManager.IMPORTANCE_HIGH),
            NotificationBuilderAction(title, content, pendingIntent)
        )
    }

    class NotificationBuilderAction(
        private val title: String,
        private val content: String,
        private val intent: PendingIntent
    ) : i1.b<NotificationCompat.Builder> {
        override fun accept(builder: NotificationCompat.Builder) {
            //设置APP Icon
            builder.r0(R.mipmap.ic_launcher)
                .O(title)//标题
                .N(content)//内容
                .M(intent)//点击后跳转的intent
                .C(true)//通知点击后自动消失
        }
    }
}
