package com.brimemex.focuscafe.module.main.message.chat

import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class GetMessageListErrorHandler {
    /**
     * The empty body leaves the loaded messages and the UI untouched when loading fails.
     */
    suspend operator fun CoroutineScope.invoke(e: ResponseThrowable) {
        // Errors while loading the message list are ignored.
    }
}
