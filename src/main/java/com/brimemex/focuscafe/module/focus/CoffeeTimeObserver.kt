/*
 * Rebuilds the focus screen's coffee-time picker each time the observed task detail changes,
 * showing the task's coffee time or the stored default. Each pick goes to a new
 * CoffeeTimePickCallback, which holds this observer to reach the activity and its view model.
 */
package com.brimemex.focuscafe.module.focus

import androidx.lifecycle.Observer
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.TaskDetail

class CoffeeTimeObserver(val activity: FocusActivity) : Observer<TaskDetail> {
    override fun onChanged(detail: TaskDetail?) {
        // Without a task the stored default coffee time is shown
        val time = detail?.coffeeTime
            ?: PreferenceHelper.getSharedPrefs(true).getInt("default_coffee_time")
        activity.binding.timePicker
            .setup(
                R.string.current_focus_time,
                null,
                activity.menu,
                time.toString(),
                CoffeeTimePickCallback(this)
            )
    }
}
