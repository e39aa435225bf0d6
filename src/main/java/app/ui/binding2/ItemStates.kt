/*
 * Holds three compile-time int constants for item states, NONE being the only negative one.
 */
package app.ui.binding2

object ItemStates {
    const val NONE = -1
    const val HEADER = 0
    const val ITEM = 1
}
