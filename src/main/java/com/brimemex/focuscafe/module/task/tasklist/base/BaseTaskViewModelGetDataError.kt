package com.brimemex.focuscafe.module.task.tasklist.base

import com.teldavel.androidbase.network.ResponseThrowable

/**
 * Clears the list state via refreshData(null, flag) before deciding on the error view, so a failed
 * load still goes through the same refresh path.
 */
suspend fun BaseTaskViewModel.onGetDataError(flag: Int, isShowLoading: Boolean,it: ResponseThrowable){
    refreshData(null, flag)
    // Nothing is listed yet, so show the error state with a callback that reloads from the start
    if (taskList.size == 0&&dataList.size==0){
               showErrorView {
            showLoading(0, isShowLoading)
        }
    }
}
