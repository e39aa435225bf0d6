/*
 * On confirm, dismisses the dialog first and then asks the activity's view model to abandon the
 * task.
 */
package com.brimemex.focuscafe.module.focus

import android.view.View

class DropConfirmSureClickListener(val button: DropConfirmSureButton) : View.OnClickListener {
    override fun onClick(v: View) {
        button.dialog.dismiss()
        button.configurer.activity.viewModel.abandonTask()
    }
}
