/*
 * Per-row state for the adapter: the white noise entry plus mutable selected and playing flags.
 */
package app.whitenoise.adapter

import com.brimemex.focuscafe.constants.Config

data class WhiteNoiseUIBean(
    val whiteNoise: Config.WhiteNoise,
    var isSelect: Boolean = false,
    var isPlaying: Boolean = false
)
