/*
 * Data binding adapter that connects the simpleClick and clickType attributes to a
 * MultiClickListener on any View. Single clicks go to dispatchClick and long presses go to
 * dispatchLongClick on the bound ViewClickListeners.
 */
@file:JvmName("ClickBindingAdapter")

package app.base.binding

import android.view.View
import androidx.databinding.BindingAdapter
import app.ui.binding2.MultiClickListener
import app.ui.binding2.ViewClickListeners
import com.teldavel.androidbase.rkexs.setMultiClickListener

@BindingAdapter(value = ["simpleClick", "clickType"], requireAll = false)
fun setSimpleClick(view: View, listeners: ViewClickListeners?, clickType: Int = 1) {
    // Without listeners the method returns before any listener is set on the view.
    if (listeners == null) {
        return
    }
    // A click type of 0 falls back to type 1
    val realClickType = if (clickType == 0) {
        1
    } else {
        clickType
    }
    view.setMultiClickListener(object : MultiClickListener(realClickType) {
        override fun onDoubleClick(v: View) {
            listeners.dispatchLongClick(v)
        }

        override fun onLongPress(v: View) {
            listeners.dispatchLongClick(v)
        }

        override fun onSingleClick(v: View) {
            listeners.dispatchClick(v)
        }
    })
}
