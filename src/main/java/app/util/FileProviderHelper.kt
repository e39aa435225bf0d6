/*
 * Returns a Uri another app can open for the file. On API 24 and later this is a FileProvider
 * content Uri, and the intent gets read and write grant flags. On earlier versions it is a plain
 * file Uri.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileProviderHelper {

    fun getFileUri(context: Context, intent: Intent, file: File): Uri? {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

}
