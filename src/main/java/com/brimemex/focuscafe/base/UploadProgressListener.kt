/*
 * Upload progress callback that only logs bytes done against the total under the cosxmlktx tag.
 */
package com.brimemex.focuscafe.base

import android.util.Log

object UploadProgressListener : (Long, Long) -> Unit {
    override fun invoke(complete: Long, target: Long) {
        Log.d("cosxmlktx", "upload onProgress: $complete / $target")
    }
}
