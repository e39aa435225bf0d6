/*
 * Sorts a failed network request by its error code and shows a toast. The caller's error handler
 * is then called, except on the session-expired code.
 */
package com.brimemex.focuscafe.module.focus

import lib.util.base.common.app.AppHolder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.handleNetError(
    throwable: ResponseThrowable,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
) {
    // Does nothing once the scope is cancelled, so no toast or callback follows a cancelled
    // request.
    if (!isActive) return

    // Codes inside the library's UNKNOWN to TIMEOUT_ERROR key range get the generic network
    // message.
    if (throwable.code >= ERROR.UNKNOWN.key && throwable.code <= ERROR.TIMEOUT_ERROR.key) {
        ToastUtils.showShort(AppHolder.getApp().getString(R.string.net_error))
        error(throwable)
    } else if (throwable.code == 3000201) {
        // Login session expired
        UserManager.instance.logout()
        ToastUtils.showShort("登录已失效，请重新登录")
    } else {
        ToastUtils.showShort(
            IMUtil.getErrorMsg(
                throwable.code,
                throwable.errMsg
            )
        )
        error(throwable)
    }
}
