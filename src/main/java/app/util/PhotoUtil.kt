package app.util

import android.content.Context
import android.net.Uri
import java.io.File

object PhotoUtil {

    /** A Uri the app's own image views can load a local file from. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri = Uri.fromFile(file)
}
