/*
 * Throttles repeated clicks or calls by checking the time since the last accepted one. Each helper
 * reads the last accepted time, from a view tag under TAG_KEY or, for throttleBlock, from
 * lastClickTimes by the caller's key. If there is none, or the gap is more than intervalMs, it
 * stores the current time and runs the action. Otherwise it drops the call and shows a short toast
 * only when showToast is true. clickDelay installs the check as the click listener, while
 * clickDelayInternal runs it right away. All four view helpers share TAG_KEY, so they share one
 * window per view.
 */
package app.click

import android.util.SparseArray
import android.view.View
import androidx.annotation.StringRes
import com.brimemex.focuscafe.R
import com.blankj.utilcode.util.ToastUtils
import kotlin.math.abs

/**
 * One process-wide table used by throttleBlock, so calls that pass the same key throttle each
 * other.
 */
val lastClickTimes = SparseArray<Long>()
const val TAG_KEY = 1029201920

/**
 * @param messageRes 提示的字符串资源（默认为 R.string.please_wait_moment）
 * @param showToast 是否显示提示（默认为 false）
 */
fun <T : View> T.clickDelay(
    listener: View.OnClickListener,
    intervalMs: Int = 600,
    @StringRes messageRes: Int = R.string.please_wait_moment,
    showToast: Boolean = false
) {
    setOnClickListener {
        // The time is stored only on an accepted click, so rejected taps do not extend the window.
        val lastTime = getTag(TAG_KEY) as Long?
        val currentTime = System.currentTimeMillis()

        // With an interval of 600 and a last time of 1000, a click at 1500 (gap 500) is dropped
        // and one at 1700 (gap 700) runs. A gap of exactly 600 is also dropped. abs keeps a
        // backward clock step measured as a gap.
        if (lastTime == null || abs(currentTime - lastTime) > intervalMs) {
            setTag(TAG_KEY, currentTime)
            listener.onClick(this)
        } else if (showToast) {
            ToastUtils.showShort(messageRes)
        }
    }
}

fun <T : View> T.clickDelay(
    block: T.() -> Unit,
    intervalMs: Int = 600,
    @StringRes messageRes: Int = R.string.please_wait_moment,
    showToast: Boolean = false
) {
    setOnClickListener {
        val lastTime = it.getTag(TAG_KEY) as Long?
        val currentTime = System.currentTimeMillis()

        if (lastTime == null || abs(currentTime - lastTime) > intervalMs) {
            it.setTag(TAG_KEY, currentTime)
            // The clicked view is this receiver, so the cast gives the block the same view.
            block(it as T)
        } else if (showToast) {
            ToastUtils.showShort(messageRes)
        }
    }
}

fun throttleBlock(
    block: () -> Unit,
    key: Int,
    intervalMs: Int = 600,
    @StringRes messageRes: Int = R.string.please_wait_moment,
    showToast: Boolean = false
) {
    // An unknown key gives null, so the first call for any key always runs.
    val lastTime = lastClickTimes.get(key)
    val currentTime = System.currentTimeMillis()

    if (lastTime == null || abs(currentTime - lastTime) > intervalMs) {
        lastClickTimes.put(key, currentTime)
        block()
    } else if (showToast) {
        ToastUtils.showShort(messageRes)
    }
}

fun <T : View> T.clickDelayInternal(
    listener: View.OnClickListener,
    intervalMs: Int = 600,
    @StringRes messageRes: Int = R.string.please_wait_moment,
    showToast: Boolean = false
) {
    // No listener is set, so the check happens at call time, for use inside an existing click
    // handler.
    val lastTime = getTag(TAG_KEY) as Long?
    val currentTime = System.currentTimeMillis()

    if (lastTime == null || abs(currentTime - lastTime) > intervalMs) {
        setTag(TAG_KEY, currentTime)
        listener.onClick(this)
    } else if (showToast) {
        ToastUtils.showShort(messageRes)
    }
}

fun <T : View> T.clickDelayInternal(
    block: () -> Unit,
    intervalMs: Int = 600,
    @StringRes messageRes: Int = R.string.please_wait_moment,
    showToast: Boolean = false
) {
    val lastTime = getTag(TAG_KEY) as Long?
    val currentTime = System.currentTimeMillis()

    if (lastTime == null || abs(currentTime - lastTime) > intervalMs) {
        setTag(TAG_KEY, currentTime)
        block()
    } else if (showToast) {
        ToastUtils.showShort(messageRes)
    }
}
