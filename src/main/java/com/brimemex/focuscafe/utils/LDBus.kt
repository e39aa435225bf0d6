package com.brimemex.focuscafe.utils

import androidx.lifecycle.MutableLiveData

/**
 * The app's LiveData event bus: AnimationHelper posts a list's scroll state on it (1 = stopped,
 * 0 = scrolling); observers watch the single instance as a LiveData.
 */
class LDBus private constructor() : MutableLiveData<Int>() {

    companion object {
        private val bus by lazy { LDBus() }

        @JvmStatic
        fun getInstance(): LDBus = bus
    }
}
