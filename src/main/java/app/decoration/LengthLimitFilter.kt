/*
 * Keeps the length cap of InputFilter.LengthFilter and also shows a short toast with the given
 * message when an edit would leave no room.
 */
package app.decoration

import android.text.InputFilter
import android.text.Spanned
import com.blankj.utilcode.util.ToastUtils

/**
 * 用于限制输入控件中输入的字数
 * @param maxLength 允许的最大输入字数
 * @param message 超字数提示
 */
class LengthLimitFilter(private val maxLength: Int, private val message: String) : InputFilter.LengthFilter(maxLength) {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        if (dest == null) {
            return null
        }

        val destCount = dest.length
        // Room left once the replaced range is removed. For example, max 10, 10 characters,
        // replacing 2 gives 10-(10-2) = 2.
        val remainCount = maxLength - (destCount - (dend - dstart))
        if (remainCount <= 0) {// 已经超出最大字数
            ToastUtils.showShort(message)
        }

        return super.filter(source, start, end, dest, dstart, dend)
    }
}
