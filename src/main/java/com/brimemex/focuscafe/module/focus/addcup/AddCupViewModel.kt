package com.brimemex.focuscafe.module.focus.addcup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * The add-cup dialog's title.
 */
class AddCupViewModel(app: Application) : BaseDialogViewModel(app) {
    val title = MutableLiveData<String>()
}
