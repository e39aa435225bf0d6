package com.brimemex.focuscafe.utils

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator

/**
 * The alert at the end of a focus or rest time: a short vibration and the default notification
 * sound.
 */
class VibratorAndMusicUtils(private val context: Context) {

    fun start() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(longArrayOf(0, 500, 300, 500), -1)
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ?.let { RingtoneManager.getRingtone(context, it) }
            ?.play()
    }
}
