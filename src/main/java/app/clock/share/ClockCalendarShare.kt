/*
 * Loads share data for a clock calendar range and shows it in a dialog. The constructor creates
 * its own view model and observes its share result for the owner's lifecycle. ClockShareObserver
 * then opens the share dialog for each result. requestStoragePermission loads the result only when
 * every storage permission is granted, and otherwise shows a toast.
 */
package app.clock.share

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.permissionx.guolindev.PermissionX
import com.brimemex.focuscafe.module.clock.ClockCalendarViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

class ClockCalendarShare(owner: LifecycleOwner, manager: FragmentManager) {

    private val calendarViewModel: ClockCalendarViewModel =
        ClockCalendarViewModel(Utils.getApp())

    init {
        // Registered in init so a result loaded later by requestStoragePermission is already
        // observed.
        calendarViewModel.shareResult().observe(owner, ClockShareObserver(manager))
    }

    fun requestStoragePermission(
        activity: FragmentActivity, startTime: Long?, endTime: Long?
    ) {
        PermissionX.init(activity)
            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .request { allGranted, _, _ ->
                if (allGranted) calendarViewModel.loadShareResult(startTime, endTime)
                else ToastUtils.showShort("存储权限未授予")
            }
    }
}
