package com.brimemex.focuscafe.module.splash

import android.os.Bundle

/**
 * Where a deep link or a push click leads: the query parameters of
 * focuscafe://com.brimemex.focuscafe/jump, or the push's JSON, read by [JumpHelper].
 */
data class JumpBean(
    val actionId: String = "",
    val taskId: String = "",
    val planId: String = "",
    val href: String = "",
    val navHidden: String = "",
    val moreType: String = ""
) {
    companion object {
        fun fromBundle(bundle: Bundle) = JumpBean(
            bundle.getString("actionId", ""),
            bundle.getString("taskId", ""),
            bundle.getString("planId", ""),
            bundle.getString("href", ""),
            bundle.getString("navHidden", ""),
            bundle.getString("moreType", "")
        )
    }
}
