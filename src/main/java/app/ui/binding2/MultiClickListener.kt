/*
 * Turns view clicks into single, double and long-press callbacks, picked by bit flags. Without
 * FLAG_DEBOUNCE, each click goes to single-click handling, which is throttled unless FLAG_NO_DELAY
 * is set. With it, firstClickTime pairs taps: a second tap less than 200 ms after the first fires
 * onDoubleClick. FLAG_DOUBLE_CLICK adds a delayed single click that runs only if no second tap has
 * cleared the time first.
 */
package app.ui.binding2

import android.view.View

abstract class MultiClickListener(
    var flags: Int
) : View.OnClickListener, View.OnLongClickListener {
    var lastHandledTime: Long = 0
    var firstClickTime: Long = 0

    companion object {
        private const val DOUBLE_CLICK_MS = 200L
        private const val CLICK_INTERVAL_MS: Long = 500L

        const val FLAG_DOUBLE_CLICK: Int = 1

        const val FLAG_DEBOUNCE: Int = 1 shl 4

        const val FLAG_LONG_CLICK: Int = 1 shl 8

        const val FLAG_NO_DELAY: Int = 1 shl 28

        const val FLAG_ALL: Int = FLAG_DEBOUNCE or FLAG_DOUBLE_CLICK or FLAG_LONG_CLICK
    }

    private fun handleSingleClick(view: View) {
        if (flags and FLAG_NO_DELAY != 0) {
            onSingleClick(view)
        } else {
            val currentTime = currentTime()
            val elapsedTimeSinceLastClick = currentTime - lastHandledTime
            // lastHandledTime starts at 0, so the first click passes. Later clicks need more than
            // 500 ms since the last handled one, so a tap 300 ms after it is dropped.
            if (elapsedTimeSinceLastClick > CLICK_INTERVAL_MS) {
                onSingleClick(view)
                lastHandledTime = currentTime()
            }
        }
    }

    private fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    fun hasDoubleClickFlag(): Boolean {
        return (flags and (FLAG_DEBOUNCE or FLAG_DOUBLE_CLICK)) != 0
    }

    fun hasLongClickFlag(): Boolean {
        return (flags and FLAG_LONG_CLICK) != 0
    }

    @Deprecated(message = "内部实现")
    override fun onClick(v: View) {
        if ((flags and FLAG_DEBOUNCE) == 0) {
            handleSingleClick(v)
            return
        }

        if (firstClickTime > 0) {
            val interval = currentTime() - firstClickTime

            if (interval < DOUBLE_CLICK_MS) {
                onDoubleClick(v)
            }

            firstClickTime = 0
        } else {
            firstClickTime = currentTime()

            // Without FLAG_DOUBLE_CLICK no single click is scheduled, so a lone debounced tap
            // produces no callback.
            if ((flags and FLAG_DOUBLE_CLICK) == 0) {
                return
            }

            // The pending single click is posted to the view, so it runs on the main thread.
            v.postDelayed(object : Runnable {
                override fun run() {
                    if (firstClickTime != 0L) {
                        onSingleClick(v)
                        firstClickTime = 0
                    }
                }
            }, DOUBLE_CLICK_MS)
        }
    }

    override fun onLongClick(view: View?): Boolean {
        onLongPress(view!!)
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true
    }

    abstract fun onSingleClick(view: View)
    abstract fun onDoubleClick(view: View)
    abstract fun onLongPress(view: View)
}
