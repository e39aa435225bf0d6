package com.brimemex.focuscafe.module.hybrid.bean

/**
 * Event sent to the page when the Android back key is pressed.
 */
data class ClickAndroidBack(val result: ResultBean) {
    data class ResultBean(val code: Int)
}
