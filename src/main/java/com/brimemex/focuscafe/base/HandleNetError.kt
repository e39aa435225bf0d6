/*
 * Shared handler for a failed request. It shows a toast chosen by error code and, except on an
 * expired login, passes the error on to onError. Nothing runs once the scope is no longer active.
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
import kotlinx.coroutines.isActive

suspend fun handleNetError(
    scope: CoroutineScope,
    throwable: ResponseThrowable,
    onError: suspend (CoroutineScope, ResponseThrowable) -> Unit
) {
    if (!scope.coroutineContext.isActive) return
    // Codes from ERROR.UNKNOWN.key through ERROR.TIMEOUT_ERROR.key, both ends included, count as
    // network failures and get a fixed string-resource toast.
    if (throwable.code >= ERROR.UNKNOWN.key && throwable.code <= ERROR.TIMEOUT_ERROR.key) {
        // 网络错误
        ToastUtils.showShort(AppHolder.getApp().getString(R.string.net_error))
        onError(scope, throwable)
    } else if (throwable.code == 3000201) {
        // 登录失效
        UserManager.instance.logout()
        ToastUtils.showShort("登录已失效，请重新登录")
    } else {
        // Any other code is turned into text by IMUtil.getErrorMsg before onError runs.
        ToastUtils.showShort(IMUtil.getErrorMsg(throwable.code, throwable.errMsg))
        onError(scope, throwable)
    }
}
