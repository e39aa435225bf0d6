/*
 * Passes one fixed string to a ResultCallBack each time it is invoked.
 */
package com.brimemex.focuscafe.module.hybrid

import com.wellevia.activity.callback.ResultCallBack

class OnResultBlock(
    private val resultCallBack: ResultCallBack,
    private val value: String
) {
    operator fun invoke() {
        resultCallBack.onResult(value)
    }
}
