package com.brimemex.focuscafe.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Hands the app's files to other apps through the app's FileProvider (authority <package>.fileprovider). */
object FileProviderUtil {

    /** The file's content uri; the intent is allowed to read it. */
    fun getUriForFile(context: Context, intent: Intent, file: File): Uri {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
