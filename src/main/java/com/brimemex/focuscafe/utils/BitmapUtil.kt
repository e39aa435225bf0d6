package com.brimemex.focuscafe.utils

import android.graphics.Bitmap

/**
 * Splits a background image at a height: the part above goes behind a header, the part below
 * behind what follows, so the two read as one picture. A missing bitmap, or a height that leaves
 * nothing on one side, gives null for that side.
 */
object BitmapUtil {

    fun cropTop(bitmap: Bitmap?, height: Int): Bitmap? {
        if (bitmap == null || height <= 0) return null
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, minOf(height, bitmap.height))
    }

    fun cropBottom(bitmap: Bitmap?, height: Int): Bitmap? {
        if (bitmap == null || height >= bitmap.height) return null
        val top = maxOf(height, 0)
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.width, bitmap.height - top)
    }
}
