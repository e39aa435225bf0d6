/*
 * Builds a suspending lambda that shows a cup-count picker with options from 1 to 12, then
 * suspends until the dialog callback resumes it with the chosen count.
 */
package com.brimemex.focuscafe.module.focus

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.brimemex.focuscafe.module.focus.addcup.AddCupDialog

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

fun createAskCupCount(context: Context): suspend CoroutineScope.() -> Int {
    return {
        suspendCancellableCoroutine { cont ->
            val manager = (context as? FragmentActivity)?.supportFragmentManager
            // Without a FragmentActivity no dialog can be shown, so the caller gets 0 at once.
            if (manager == null) {
                cont.resume(0)
                return@suspendCancellableCoroutine
            }
            val list = (1..12).toList().map { it.toString() }
            AddCupDialog.showDialog(
                manager!!, "延长咖啡杯数", list, "1"
            ) {
                // An empty selection yields 0; otherwise the text is parsed, so "3" becomes 3.
                val count = if (it.isNotEmpty()) {
                    it.toInt()
                } else {
                    0
                }
                cont.resume(count)
            }
        }

    }
}
