/*
 * Display state for one priority option: id, selection, label, tint and left icon, with both
 * resources defaulting to transparent.
 */
package ui.item.coffee

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.brimemex.focuscafe.R

data class PriorityUIItem(
    val id: Int,
    var isSelect: Boolean = false,
    var text: String = "",
    @ColorRes var backgroundTint: Int = R.color.transparent,
    @DrawableRes var leftIcon: Int = R.color.transparent
)
