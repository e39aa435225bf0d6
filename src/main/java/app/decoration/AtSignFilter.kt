/*
 * Fires the optional callback whenever the inserted text is exactly a half-width or full-width at
 * sign, and lets every input through unchanged.
 */
package app.decoration

import android.text.InputFilter
import android.text.Spanned

/**
 * 用于监听输入控件中用户输入'@'
 */
class AtSignFilter(private val callback: (() -> Unit)? = null) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        if (source.toString() == "@" || source.toString() == "＠") {
            callback?.invoke()
        }

        return source
    }
}
