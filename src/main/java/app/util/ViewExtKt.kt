/*
 * Extension and helper functions for views, calendars, per-user keys and system checks. They do
 * not depend on each other. Some show, hide or animate a single view. Others compare calendars by
 * year and day of year, build keys per user, check special permissions, open a URL and convert dp
 * to pixels.
 */
package app.util

import android.animation.ObjectAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.brimemex.focuscafe.managers.UserManager
import com.blankj.utilcode.util.SizeUtils
import java.text.SimpleDateFormat
import java.util.Calendar

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, while INVISIBLE keeps its space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * view 旋转动画
 * from 起始角度
 * to 结束角度
 */
fun View.animRotation(from: Float, to: Float, time: Long = 300) {
    ObjectAnimator.ofFloat(this, "rotation", from, to).setDuration(time).start()
}

fun Context.getAnimation(rid: Int): Animation = AnimationUtils.loadAnimation(this, rid)

val Calendar.year get() = this[Calendar.YEAR]

val Calendar.day get() = this[Calendar.DAY_OF_YEAR]

/**
 * A null first calendar gives false. Checking the year as well as the day of year keeps the same
 * day in different years from matching.
 */
fun isSameDay(calendar: Calendar?, other: Calendar): Boolean{
    return calendar?.let { calendar.year == other.year && calendar.day == other.day } ?: false
}

fun isSameYear(calendar: Calendar?, other: Calendar): Boolean{
    return calendar?.let { it.year == other.year } ?: false
}

/**
 * For example, "theme" becomes "theme_" followed by the current user's id, so stored values are
 * kept apart per user.
 */
fun String.keyWithUser(): String{
    return "${this}_${UserManager.instance.userId}"
}

/**
 * True only if usage-stats access, overlay drawing and the battery-optimization exemption are all
 * granted. The checks stop at the first one missing, and a null context gives false.
 */
fun hasRequiredPermissions(context: Context?): Boolean{
    if (context != null) {
        val appOpsManager: AppOpsManager =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = android.os.Process.myUid()
        if (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, context.packageName) != AppOpsManager.MODE_ALLOWED) return false
        if (!Settings.canDrawOverlays(context)) return false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) return false
        return true
    }
    return false
}

fun isSameYearAsNow(time: String?): Boolean{
    if (null == time){
        return false
    }
    // Only the first four characters are compared, so time must start with a four-digit year. A
    // shorter string throws.
    val nowTime = SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis())
    val year0 = nowTime.substring(0, 4)
    val year1 = time.substring(0, 4)
    return year0 == year1
}

/**
 * The callback runs only when the animation ends.
 */
fun View.startAni(animId: Int, callback: (() -> Unit)?){
    val anim = context.getAnimation(animId)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }
        override fun onAnimationEnd(animation: Animation?) {
            callback?.invoke()
        }
        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    startAnimation(anim)
}

fun Context.startWithSysWeb(url: String){
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(url)
    // Throws if no installed app handles the VIEW intent for this url.
    startActivity(intent)
}

fun dpToPx(dp: Float): Int {
    return SizeUtils.dp2px(dp)
}
