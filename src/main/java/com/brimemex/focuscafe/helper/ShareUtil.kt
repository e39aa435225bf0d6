package com.brimemex.focuscafe.helper

import android.graphics.Bitmap
import com.wellevia.share.open.ShareAction
import com.wellevia.share.open.builder.ImageBuilder

object ShareUtil {

    /** The share action for one image, built on the platform's builder. */
    fun imageTask(builder: ImageBuilder, bitmap: Bitmap): ShareAction {
        return builder.image(bitmap).title("分享图片").build()
    }
}
