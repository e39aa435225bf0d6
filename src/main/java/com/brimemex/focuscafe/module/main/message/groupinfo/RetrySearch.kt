package com.brimemex.focuscafe.module.main.message.groupinfo

import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

// Error handler for a search request: offers a retry that repeats the same search
fun GroupInfoViewModel.retrySearch(
    type:Int,
    gid:String,
    search:String,
    isRefresh:Boolean,
    pageSize:Int,
    isShowLoading:Boolean
): suspend CoroutineScope.(ResponseThrowable) -> Unit = {
    withRetry {
        // Repeats the search with the same arguments, so a retry of a refresh refreshes again
        // rather than loading a further page.
        getSearchResult(type, gid, search, isRefresh, pageSize, isShowLoading)
    }
}
