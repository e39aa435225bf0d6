package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.R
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
    showEmptyView(R.color.transparent, R.drawable.ic_empty_task, R.string.empty_users, null) {
        // Repeats the search with the same arguments, so a retry of a refresh refreshes again
        // rather than loading a further page.
        getSearchResult(type, gid, search, isRefresh, pageSize, isShowLoading)
    }
}
