package com.brimemex.focuscafe.widget.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a local video or audio file full screen, with the platform's play controls.
 */
open class FileVideoPlayerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PATH = "params_path"

        fun start(context: Context, path: String) {
            val intent = Intent(context, FileVideoPlayerActivity::class.java).putExtra(EXTRA_PATH, path)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    protected lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        videoView.setMediaController(MediaController(this))
        setContentView(videoView)
        intent.getStringExtra(EXTRA_PATH)?.let { play(it) }
    }

    protected fun play(path: String) {
        videoView.setVideoPath(path)
        videoView.start()
    }
}
