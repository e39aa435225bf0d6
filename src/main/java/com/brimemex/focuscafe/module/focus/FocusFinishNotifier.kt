/*
 * When the countdown ends and the app is in the background, shows a finish dialog worded by
 * FocusService's mode. In every case it posts 1 to finishState.
 */
package com.brimemex.focuscafe.module.focus

import app.base.common.core.utils.AppState
import app.focus.common.utils.FocusDialogs

internal fun FocusService.notifyFocusFinish() {
    // No finish notification while the app is in the foreground
    if (AppState.isAppForeground()) {
        finishState.postValue(1)
        return
    }
    if (FocusService.isFocusMode(this)) {
        FocusDialogs.show(
            "完成专注",
            "恭喜您完成了一次专注，请再接再厉！",
            "1"
        )
    } else {
        FocusDialogs.show(
            "完成提醒",
            "咖啡煮完了，喝杯咖啡歇会吧",
            "1"
        )
    }
    finishState.postValue(1)
}
