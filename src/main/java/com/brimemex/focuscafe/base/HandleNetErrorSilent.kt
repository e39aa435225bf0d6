/*
 * Same code-based dispatch as handleNetError, but with no check that the scope is active, and the
 * network-failure toast shows only when needShowNetError is true.
 */
package com.brimemex.focuscafe.base

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.ResponseThrowable
import lib.util.base.common.app.AppHolder
import kotlinx.coroutines.CoroutineScope

suspend fun handleNetErrorSilent(
    scope: CoroutineScope,
    throwable: ResponseThrowable,
    needShowNetError: Boolean,
    onError: suspend (CoroutineScope, ResponseThrowable) -> Unit
) {
    if (throwable.code >= ERROR.UNKNOWN.key && throwable.code <= ERROR.TIMEOUT_ERROR.key) {
        // 网络错误
        if (needShowNetError) {
            ToastUtils.showShort(AppHolder.getApp().getString(R.string.net_error))
        }
        // onError still runs for network failures even when their toast is suppressed.
        onError(scope, throwable)
    } else if (throwable.code == 3000201) {
        // 登录失效
        UserManager.instance.logout()
        ToastUtils.showShort("登录已失效，请重新登录")
    } else {
        ToastUtils.showShort(IMUtil.getErrorMsg(throwable.code, throwable.errMsg))
        onError(scope, throwable)
    }
}
