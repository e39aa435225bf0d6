/*
 * Drives the rest countdown. Each one-second tick posts the formatted time and progress, updates
 * the remaining time and refreshes the foreground notification. On finish it releases the wake
 * lock if held, notifies FocusService and starts the next phase.
 */
package com.brimemex.focuscafe.module.focus

import android.os.CountDownTimer
import app.logging.Logger2

internal class RestCountDownTimer(
    millisInFuture: Long,
    private val service: FocusService,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Logger2.debug("countDownTimer4Focus doCountDownRest millisUntilFinished")
        service.restTime.postValue(FocusService.formatTime(service, millisUntilFinished))
        service.restProgress.postValue(FocusService.formatProgress(service, millisUntilFinished))
        service.updateRemaining(millisUntilFinished)
        service.startForeground(
            1000,
            FocusService.buildNotification(
                service,
                "休息中，稍后继续",
                FocusService.formatTime(service, millisUntilFinished)
            )
        )
    }

    override fun onFinish() {
        Logger2.debug("countDownTimer4Focus doCountDownRest onFinish")
        // Only a held lock is released, and runCatching swallows any exception from the release.
        if (FocusService.wakeLock(service).isHeld) {
            runCatching {
                FocusService.wakeLock(service).release()
            }
        }
        FocusService.onRestFinished(service)
        service.startNextPhase(service.application)
    }

}
