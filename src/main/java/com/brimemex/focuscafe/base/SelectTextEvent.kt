/*
 * Serializable event with one integer type, matched against the three companion constants that ask
 * popups to close.
 */
package com.brimemex.focuscafe.base

import java.io.Serializable

class SelectTextEvent(val type: Int) : Serializable {
    companion object {
        // 关闭所有弹窗
        const val TYPE_DISMISS_ALL_POP = 1

        // 关闭所有弹窗（延迟关闭）
        const val TYPE_DISMISS_ALL_POP_DELAYED = 2

        // 关闭选词操作弹窗
        const val TYPE_DISMISS_OPERATE_POP = 3
    }
}
