/*
 * On confirm, dismisses the drop dialog first and then calls dropTask on the activity's view
 * model.
 */
package com.brimemex.focuscafe.module.focus

import android.view.View

class DropDialogSureClickListener constructor(val button: DropDialogSureButton) :
    View.OnClickListener {

    override fun onClick(v: View) {
        button.dialog.dismiss()
        button.configurer.activity.viewModel.dropTask()
    }
}
