package com.teldavel.androidbase.rkexs

import android.view.View
import app.ui.binding2.MultiClickListener

/**
 * Routes the view's clicks to the listener, and its long presses too when the listener's flags
 * ask for them.
 */
fun View.setMultiClickListener(listener: MultiClickListener) {
    setOnClickListener(listener)
    if (listener.hasLongClickFlag()) {
        setOnLongClickListener(listener)
    }
}
