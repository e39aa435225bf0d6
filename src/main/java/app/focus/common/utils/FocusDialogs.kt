package app.focus.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.brimemex.focuscafe.R
import lib.util.base.common.app.AppHolder

/**
 * Tells the user a focus or rest time is over while the app is in the background: a notification
 * on its own channel (the app cannot show a dialog then). type names the channel's purpose.
 */
object FocusDialogs {
    private const val CHANNEL_ID = "focus_finish"
    private const val NOTIFICATION_ID = 1001

    fun show(title: String, content: String, type: String) {
        val context = AppHolder.getApp()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "专注提醒", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        manager.notify(
            NOTIFICATION_ID,
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build()
        )
    }
}
