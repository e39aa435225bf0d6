package com.brimemex.focuscafe.module.task.add

import android.app.Activity
import android.view.View

/** Makes the given views take taps (their listeners are set by the binding). */
fun Activity.setViewsClickable(vararg views: View) {
    views.forEach { it.isClickable = true }
}
