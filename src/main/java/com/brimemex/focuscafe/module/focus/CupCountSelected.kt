/*
 * Turns the cup count picked in the add-cup dialog into an extendCups call, with empty text
 * treated as zero.
 */
package com.brimemex.focuscafe.module.focus

class CupCountSelected(private val action: ExtendCupsAction) : (String) -> Unit {
    override fun invoke(count: String) {
        val number = if (count.isNotEmpty()) count.toInt() else 0
        action.activity.viewModel.extendCups(number)
    }
}
