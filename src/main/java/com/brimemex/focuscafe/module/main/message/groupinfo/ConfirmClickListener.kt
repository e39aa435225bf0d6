/*
 * On confirm, closes the dialog and finishes the activity with RESULT_OK, returning the chosen ids
 * to the caller.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import android.app.Activity
import android.content.Intent
import android.view.View

class ConfirmClickListener(private val buttonConfig: ConfirmButtonConfig) : View.OnClickListener {

    override fun onClick(v: View?) {
        buttonConfig.dialog.dismiss()
        val intent = Intent()
        // The ids go as a String array under result_select_ids; an empty selectIds yields an empty
        // array.
        intent.putExtra(
            "result_select_ids",
            buttonConfig.deleteConfig.selectIds.toTypedArray()
        )
        buttonConfig.deleteConfig.activity.setResult(Activity.RESULT_OK, intent)
        buttonConfig.deleteConfig.activity.finish()
    }
}
