/*
 * Shows a short toast telling the user that no more extension chances remain.
 */
package com.brimemex.focuscafe.module.focus

import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.network.ResponseThrowable

suspend fun FocusViewModel.extendCupAndFocus2(it: ResponseThrowable){
        ToastUtils.showShort("延长机会已用尽，事不过三，\n请整理思路明天继续战斗吧")
    }
