package com.brimemex.focuscafe.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.blankj.utilcode.util.Utils

/**
 * Plays chat voice messages, one at a time. A session holds the audio focus (other apps' sound
 * pauses); once it is ended, the focus goes back when the voice that is playing finishes.
 */
object VoicePlayer {

    private var player: MediaPlayer? = null
    private var inSession = false

    private val audioManager: AudioManager
        get() = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Suppress("DEPRECATION")
    fun startSession() {
        inSession = true
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /** Stops the voice that is playing and plays the file at path. */
    fun play(path: String) {
        stop()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener { stop() }
            prepare()
            start()
        }
    }

    fun endSession() {
        inSession = false
        if (player == null) {
            abandonFocus()
        }
    }

    private fun stop() {
        player?.release()
        player = null
        if (!inSession) {
            abandonFocus()
        }
    }

    @Suppress("DEPRECATION")
    private fun abandonFocus() {
        audioManager.abandonAudioFocus(null)
    }
}
