package com.brimemex.focuscafe.widget.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.widget.click.ClickInfo
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * State of NormalDialog as dialog_normal binds it: labelOne is the title, labelTwo the message,
 * primaryData the positive (second) button and secondaryData the negative (first) button. A button
 * left null is hidden.
 */
class NorDialogViewModel(app: Application) : BaseDialogViewModel(app) {
    val labelOne = MutableLiveData<String>()
    val labelTwo = MutableLiveData<String>()
    val primaryData = MutableLiveData<ClickInfo>()
    val secondaryData = MutableLiveData<ClickInfo>()
}
