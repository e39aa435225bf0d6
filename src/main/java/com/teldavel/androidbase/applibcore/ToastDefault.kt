/*
 * Each invocation returns a new MutableLiveData<String> with no value set yet.
 */
package com.teldavel.androidbase.applibcore

import androidx.lifecycle.MutableLiveData

   internal  object ToastDefault: () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
       return MutableLiveData()
    }
}
