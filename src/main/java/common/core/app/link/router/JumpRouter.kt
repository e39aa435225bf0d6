package common.core.app.link.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity

/**
 * Opens an ad's or banner's jump address: the app's own links (focuscafe://...) through the deep
 * link screen, web addresses in the web page; an empty address opens nothing.
 */
object JumpRouter {
    fun jump(context: Context, url: String) {
        when {
            url.isEmpty() -> return
            url.startsWith("focuscafe://") -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> NativeWebActivity.start(context, url = url)
        }
    }
}
