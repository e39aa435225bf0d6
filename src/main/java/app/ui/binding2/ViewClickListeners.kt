/*
 * Holds optional click, long-click and hover callbacks for a view. Instances are built through
 * create, which runs a setup block on a fresh instance. Each dispatch method calls its callback if
 * one is set, and returns true even when none is.
 */
package app.ui.binding2

import android.view.View

class ViewClickListeners private constructor() {
    private var clickListener: ((View) -> Unit)? = null
    private var longClickListener: ((View) -> Unit)? = null
    private var hoverListener: ((View) -> Unit)? = null

    fun getClickListener(): ((View) -> Unit)? = clickListener
    fun getLongClickListener(): ((View) -> Unit)? = longClickListener
    fun getHoverListener(): ((View) -> Unit)? = hoverListener

    fun setClickListener(viewClick: (View) -> Unit) {
        clickListener = viewClick
    }

    fun dispatchClick(v: View): Boolean {
        clickListener?.invoke(v)
        return true
    }

    fun setLongClickListener(viewClick: (View) -> Unit) {
        longClickListener = viewClick
    }

    fun dispatchLongClick(v: View): Boolean {
        longClickListener?.invoke(v)
        return true
    }

    fun setHoverListener(viewClick: (View) -> Unit) {
        hoverListener = viewClick
    }

    fun dispatchHover(v: View): Boolean {
        hoverListener?.invoke(v)
        return true
    }

    /**
     * The OrNull setters also accept null, which lets a caller clear a callback that the plain
     * setters can only replace.
     */
    fun setClickListenerOrNull(listener: ((View) -> Unit)?) {
        clickListener = listener
    }

    fun setLongClickListenerOrNull(listener: ((View) -> Unit)?) {
        longClickListener = listener
    }

    fun setHoverListenerOrNull(listener: ((View) -> Unit)?) {
        hoverListener = listener
    }

    companion object {
        const val DEFAULT_DELAY_MS = 200L

        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun create(block: ViewClickListeners.() -> Unit): ViewClickListeners {
            val listeners = ViewClickListeners()
            listeners.apply(block)
            return listeners
        }
    }
}
