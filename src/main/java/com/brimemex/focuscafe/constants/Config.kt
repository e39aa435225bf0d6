package com.brimemex.focuscafe.constants

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.brimemex.focuscafe.R

object Config {

    /** The focus screen's background sounds: the disc's picture, its name and its sound (MUTE has none). */
    enum class WhiteNoise(@DrawableRes val image: Int, @StringRes val nameRes: Int, @RawRes val sound: Int) {
        MUTE(R.drawable.white_noise_mute, R.string.white_noise_mute, 0),
        RAIN(R.drawable.white_noise_rain, R.string.white_noise_rain, R.raw.white_noise_rain),
        FOREST(R.drawable.white_noise_forest, R.string.white_noise_forest, R.raw.white_noise_forest),
        CAFE(R.drawable.white_noise_cafe, R.string.white_noise_cafe, R.raw.white_noise_cafe)
    }

    /** A task's priority as the server sends it: 1 the highest, 4 the lowest. */
    enum class TaskPriority(private val priority: Int) {
        ONE(1),
        TWO(2),
        THERE(3);

        fun getPriority(): Int = priority
    }
}
