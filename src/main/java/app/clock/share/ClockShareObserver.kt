/*
 * Opens the clock-in share dialog on the given fragment manager each time a new share result
 * arrives.
 */
package app.clock.share

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.brimemex.focuscafe.module.clock.DialogClockInShareFragment
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult

class ClockShareObserver(private val manager: FragmentManager) :
    Observer<ClockinShareResult> {
    override fun onChanged(shareBean: ClockinShareResult) {
        DialogClockInShareFragment.show(manager, shareBean)
    }
}
