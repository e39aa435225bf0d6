/*
 * A Runnable that dismisses the current update dialog with state loss allowed, or does nothing if
 * there is none.
 */
package app.update.callback

import com.brimemex.focuscafe.managers.update.VersionUpdateManager

object UpdateDialogDismisser : Runnable {
    override fun run() {
        VersionUpdateManager.currentUpdateDialog()?.dismissAllowingStateLoss()
    }
}
