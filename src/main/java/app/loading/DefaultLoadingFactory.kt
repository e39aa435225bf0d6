/*
 * Creates a LoadingDialog when the context is an Activity, and returns null for any other context.
 */
package app.loading

import android.app.Activity
import android.content.Context

class DefaultLoadingFactory() : LoadingFactory {
    override fun create(context: Context): LoadingView? {
        return if (context is Activity) {
            LoadingDialog(context)
        } else {
            null
        }
    }
}
