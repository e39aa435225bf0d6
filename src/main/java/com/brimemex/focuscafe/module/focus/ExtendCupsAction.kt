/*
 * Calls the activity's calcCupCount and then opens the add-cup picker with choices from 1 to 12
 * and 1 preselected. The chosen value is passed to CupCountSelected, which forwards it to
 * extendCups.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.module.focus.addcup.AddCupDialog

class ExtendCupsAction(val activity: FocusActivity) : () -> Unit {
    override fun invoke() {
        activity.calcCupCount()
        val data = (1..12).map { it.toString() }
        AddCupDialog.showDialog(
            activity.supportFragmentManager,
            "延长咖啡杯数",
            data,
            "1",
            CupCountSelected(this@ExtendCupsAction)
        )
    }
}
