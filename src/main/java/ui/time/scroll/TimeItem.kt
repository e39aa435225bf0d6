/*
 * One scrollable time entry: display text plus a mutable selection flag.
 */
package ui.time.scroll

data class TimeItem(val text: String, var isSelect: Boolean = false)
