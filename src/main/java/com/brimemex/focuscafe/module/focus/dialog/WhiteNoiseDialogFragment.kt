package com.brimemex.focuscafe.module.focus.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.WhiteNoiseDialogBinding
import app.whitenoise.adapter.WhiteNoiseAdapter
import app.whitenoise.adapter.WhiteNoiseUIBean
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.constants.Config

/**
 * The focus screen's sound choice: one disc per white noise; the chosen one plays in a loop until
 * another is chosen, MUTE is chosen or the focus screen closes.
 */
class WhiteNoiseDialogFragment : BaseDialog<WhiteNoiseDialogBinding, BaseDialogViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.dialog_white_noise

    override fun init(savedInstanceState: Bundle?) {
        binding.setClickListener { dismiss() }
        val items = Config.WhiteNoise.values().map {
            WhiteNoiseUIBean(it, isSelect = it == current, isPlaying = it == current && player != null)
        }.toMutableList()
        val adapter = WhiteNoiseAdapter(items)
        adapter.setOnItemClickListener { _, _, position ->
            play(requireContext(), items[position].whiteNoise)
            items.forEach {
                it.isSelect = it.whiteNoise == current
                it.isPlaying = it.isSelect && player != null
            }
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /** The sound chosen last; MUTE until one is chosen. */
        var current = Config.WhiteNoise.MUTE
            private set
        private var player: MediaPlayer? = null

        fun show(manager: FragmentManager) {
            WhiteNoiseDialogFragment().show(manager, WhiteNoiseDialogFragment::class.java.simpleName)
        }

        /** Stops the sound playing and plays the chosen one in a loop (MUTE plays nothing). */
        fun play(context: Context, noise: Config.WhiteNoise) {
            stop()
            current = noise
            if (noise == Config.WhiteNoise.MUTE) return
            player = MediaPlayer.create(context.applicationContext, noise.sound)?.apply {
                isLooping = true
                start()
            }
        }

        fun stop() {
            player?.release()
            player = null
        }
    }
}
