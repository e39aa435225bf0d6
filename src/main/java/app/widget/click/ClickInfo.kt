/*
 * Pairs a text label with a click listener that only setClickListener can assign.
 */
package app.widget.click

import android.view.View

class ClickInfo {
    var label = ""
    var listener: View.OnClickListener? = null
        private set

    constructor()

    fun setClickListener(clickListener: View.OnClickListener) {
        listener = clickListener
    }
}
