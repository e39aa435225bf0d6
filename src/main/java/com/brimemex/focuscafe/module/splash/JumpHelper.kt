/*
 * Holds one pending jump target and opens the screen its action id names once the main screen
 * exists. judgeJump is the entry point. If MainActivity is on the stack, it runs doJump at once.
 * Otherwise, unless SplashActivity is already there, it starts SplashActivity and leaves the
 * target stored. doJump dispatches on actionId and clears the target afterwards, so each target is
 * used at most once. The single shared instance keeps the target between setJumpBean and a later
 * judgeJump.
 */
package com.brimemex.focuscafe.module.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.base.activity.stack.ActivityStackUtils
import app.url.WebUrls
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import java.net.URLDecoder
import kotlin.LazyThreadSafetyMode

class JumpHelper private constructor() {
    /**
     * Pending target; null means there is nothing to open.
     */
    var mJumpBean: JumpBean? = null

    private fun doJump(context: Context) {
        if (null != mJumpBean) {
            val bean = mJumpBean!!
            val action_id = bean.actionId
            when (action_id) {
                // Action 1 opens nothing here, but the target is still cleared below.
                ACTION_TYPE_1 -> {

                }

                ACTION_TYPE_2 -> {
                    var taskId: Long? = null
                    try {
                        // An empty or non-numeric taskId throws NumberFormatException, which is
                        // swallowed so taskId stays null and nothing opens; "42" opens task 42,
                        // "abc" does nothing.
                        taskId = bean.taskId.toLong()
                    } catch (e: NumberFormatException) {
                    }
                    if (null != taskId) {
                        TaskDetailActivity.start(context, taskId)
                    }
                }

                ACTION_TYPE_3 -> {
                    MainActivity.start(context, "tag_my_plan")
                }

                ACTION_TYPE_4 -> {
                    // navHidden "1" hides the toolbar and shows full screen; any other value,
                    // empty included, keeps the toolbar.
                    val showToolBar = "1" != bean.navHidden
                    val title: String? = null
                    // href is URL-decoded first so that isOwnPage checks the real address.
                    val url = URLDecoder.decode(bean.href, "utf-8")
                    // An empty moreType gives null; otherwise it is parsed as an Int.
                    val moreType = if (bean.moreType.isEmpty()
                    ) null else bean.moreType.toInt()
                    val isFullScreenShow = "1" == bean.navHidden
                    // Links that fail isOwnPage are dropped with no screen opened.
                    if (isOwnPage(url)) {
                        NativeWebActivity.start(
                            context,
                            showToolBar,
                            title,
                            url,
                            moreType,
                            isFullScreenShow
                        )
                    }
                }

                ACTION_TYPE_5 -> {
                    var planId: Long? = null
                    try {
                        planId = bean.planId.toLong()
                    } catch (e: NumberFormatException) {
                    }
                    if (null != planId) {
                        TaskOfPlanActivity.start(
                            context,
                            planId, ""
                        )
                    }
                }

            }
        }
        // Cleared for every action id, unknown ones included, so a target never fires twice.
        mJumpBean = null
    }

    /**
     * Whether a link's page is one of the app's own, which the web page screen and its JS bridge
     * may load: http(s) on the app's site (the domain of [WebUrls]' hosts) or on the server that
     * the system property focuscafe.server names.
     */
    private fun isOwnPage(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        val host = uri.host?.lowercase() ?: return false
        val site = Uri.parse(WebUrls.API_BASE_URL).host!!.substringAfter('.')
        val server = System.getProperty(BasicApiConfig.SERVER_PROPERTY)?.let { Uri.parse(it).host }
        return (scheme == "http" || scheme == "https") &&
            (host == site || host.endsWith(".$site") || host == server)
    }

    //  启动类型，
    // 1标识启动app主页；
    // 2标识启动任务详情页；
    // 3标识启动主页的我的计划；
    // 4 标识启动活动/运营页；
    // 5标识启动某个套餐的任务列表
    companion object {
        const val ACTION_TYPE_1 = "1"
        const val ACTION_TYPE_2 = "2"
        const val ACTION_TYPE_3 = "3"
        const val ACTION_TYPE_4 = "4"
        const val ACTION_TYPE_5 = "5"

        /**
         * Synchronized lazy creation gives one shared instance across threads.
         */
        val instance: JumpHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { JumpHelper() }
    }


    fun judgeJump(context: Context) {
        if (ActivityStackUtils.isActivityExists(MainActivity::class.java)) {
            doJump(context)
            mJumpBean = null
        } else if (!ActivityStackUtils.isActivityExists(SplashActivity::class.java)) {
            val startContext = if (context is Fragment) {
                context.requireActivity()
            } else {
                context
            }
            val intent = Intent(startContext, SplashActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (startContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startContext.startActivity(intent)
        }
    }

    fun setJumpBean(bean: JumpBean) {
        mJumpBean = bean
    }

}
