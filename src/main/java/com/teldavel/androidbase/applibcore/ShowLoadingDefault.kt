/*
 * Each invocation returns a new MutableLiveData holding false, so no two callers share one
 * instance.
 */
package com.teldavel.androidbase.applibcore

import androidx.lifecycle.MutableLiveData

internal object  ShowLoadingDefault :    Function0<MutableLiveData<Boolean>>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
