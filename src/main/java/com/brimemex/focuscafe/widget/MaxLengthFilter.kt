package com.brimemex.focuscafe.widget

import android.text.InputFilter
import android.text.Spanned
import com.blankj.utilcode.util.ToastUtils

/**
 * Caps the text at maxLength characters; input that would go past it is cut to what fits and
 * the message is shown as a toast.
 */
open class MaxLengthFilter(private val maxLength: Int, private val message: String) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val keep = maxLength - (dest.length - (dend - dstart))
        if (keep >= end - start) {
            return null
        }
        ToastUtils.showShort(message)
        if (keep <= 0) {
            return ""
        }
        return source.subSequence(start, start + keep)
    }
}
