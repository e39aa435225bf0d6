package com.brimemex.focuscafe.module.update

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.resultbeans.UpdateResult

/** The newer version the update dialog offers (its name and what it changes). */
class UpdateViewModel(app: Application) : BaseViewModel(app) {
    val result = MutableLiveData<UpdateResult>()
}
