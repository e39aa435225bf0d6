/*
 * Delegates to FocusUtil.start, passing on the possibly null context with null as the second
 * argument.
 */
package com.brimemex.focuscafe.module.main

import android.content.Context
import com.brimemex.focuscafe.module.focus.FocusUtil
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.gotoStart(context: Context?) {
	FocusUtil.start(context, null)
}
