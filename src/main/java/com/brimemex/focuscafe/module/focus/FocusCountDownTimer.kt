/*
 * Drives the focus countdown. Each one-second tick pushes the remaining seconds, elapsed seconds,
 * formatted time and a refreshed foreground notification into FocusService. On finish it releases
 * the service's wake lock before handing control back to the service.
 */
package com.brimemex.focuscafe.module.focus

import android.os.CountDownTimer
import app.logging.Logger2

internal class FocusCountDownTimer(
    private val totalMillis: Long,
    private val service: FocusService,
) : CountDownTimer(totalMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        service.secondsLeft.postValue(millisUntilFinished / 1000)
        // Elapsed whole seconds, with each term truncated separately: with 1,500,000 total and
        // 1,498,400 left, this gives 1500 − 1498 = 2.
        service.secondsCounted.postValue(totalMillis / 1000 - millisUntilFinished / 1000)
        Logger2.debug("countDownTimer4Focus is Running " + service.secondsLeft.value)
        service.updateRemaining(millisUntilFinished)
        service.timeText.postValue(FocusService.formatTime(service, millisUntilFinished))
        service.startForeground(
            1000,
            FocusService.buildNotification(
                service,
                "学习中，请勿分心",
                FocusService.formatTime(service, millisUntilFinished)
            )
        )
    }

    override fun onFinish() {
        Logger2.debug("countDownTimer4Focus is onFinish ")
        if (FocusService.wakeLock(service).isHeld) {
            runCatching {
                FocusService.wakeLock(service).release()
            }
        }
        FocusService.onCountDownFinished(service)
    }
}
