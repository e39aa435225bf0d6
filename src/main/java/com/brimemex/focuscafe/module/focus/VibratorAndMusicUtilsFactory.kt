/*
 * A no-argument function that builds a new VibratorAndMusicUtils for the service on every
 * invocation.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.utils.VibratorAndMusicUtils

internal class VibratorAndMusicUtilsFactory(
    private val service: FocusService,
) : () -> VibratorAndMusicUtils {
    override fun invoke(): VibratorAndMusicUtils {
        return VibratorAndMusicUtils(service)
    }
}
