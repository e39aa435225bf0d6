package com.brimemex.focuscafe.managers.update

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brimemex.focuscafe.module.update.UpdateDialogFragment
import com.brimemex.focuscafe.network.repositories.AppRepository
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** The app update check: asks the backend for a newer version and offers it in the update dialog. */
object VersionUpdateManager {
    private var current: WeakReference<UpdateDialogFragment>? = null

    /** The update dialog on screen, if any. */
    fun currentUpdateDialog(): UpdateDialogFragment? = current?.get()

    /** Shows the update dialog when the backend names a newer version; a failed check shows nothing. */
    fun checkUpdate(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            val result = runCatching { AppRepository().checkUpdate() }.getOrNull() ?: return@launch
            if (currentUpdateDialog() != null || activity.isFinishing) return@launch
            current = WeakReference(UpdateDialogFragment.show(activity.supportFragmentManager, result))
        }
    }

    internal fun onDialogGone(dialog: UpdateDialogFragment) {
        if (current?.get() === dialog) current = null
    }
}
