package com.brimemex.focuscafe.util

import android.graphics.Bitmap
import app.util.BitmapCropper

/**
 * Slices of a background picture by rows, for pieces of one picture laid behind stacked views.
 */
object BitmapUtils {

    /** The rows from top until bottom (null for a null picture). */
    fun cropRect(background: Bitmap?, top: Int, bottom: Int): Bitmap? =
        BitmapCropper.cropRegion(background, top, bottom - top)
}
