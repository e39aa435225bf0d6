/*
 * Holds preference key names and returns the SPUtils store to read or write them in, either a
 * per-user file or a common one. Which file a key lives in is decided by the caller. The same key
 * in both files holds two independent values.
 */
package app.util

import com.brimemex.focuscafe.managers.UserManager
import com.blankj.utilcode.util.SPUtils

class PreferenceHelper {

    /**
     * Keys are plain strings with mixed naming styles. A new key must not reuse an existing
     * string, or it will overwrite that value in the same file.
     */
    companion object {

        const val KEY_GUIDE_SHOWED = "GUIDE_SHOWED"

        //是否已经阅读并同意过APP协议了
        const val KEY_PROTOCOL_AGREE = "PROTOCOL_AGREE"

        //设备ID
        const val KEY_DEVICE_ID = "device_id"

        //用户ID
        const val KEY_USER_ID = "USER_ID"

        //web token
        const val KEY_USER_TOKEN = "USER_TOKEN"

        //用户信息
        const val KEY_USER_INFO: String = "USER_INFO"

        //imToken
        const val KEY_IM_TOKEN = "IM_TOKEN"

        //模板任务引导
        const val KEY_GUIDE_TEMPLATE_PLAN_SHOWN = "guide_template_plan_showed"

        //添加任务引导
        const val KEY_GUIDE_ADD_TASK_SHOWN = "guide_add_task_showed"

        //填写计划引导
        const val KEY_GUIDE_PLAN_INPUT_SHOWN = "guide_plan_input_showed"

        //创建任务引导1
        const val KEY_GUIDE_CREATE_TASK_SHOWN1 = "guide_create_task_showed1"

        //创建任务引导2
        const val KEY_GUIDE_CREATE_TASK_SHOWN2 = "guide_create_task_showed2"

        //缓存未完成任务
        const val KEY_CACHE_TASK_UNFINISHED = "cache_task_unfinished"

        //缓存已完成任务
        const val KEY_CACHE_TASK_FINISHED = "cache_task_finished"

        //缓存推送开关状态
        const val KEY_SETTING_PUSH_OPEN = "setting_key_push_open"

        //设置页面屏幕通知开关
        const val KEY_SETTING_SCREEN_OPEN = "setting_key_screen_open"

        //是否已显示过通知权限开关弹窗
        const val KEY_IS_PUSH_HAS_PROMPT = "IS_PUSH_HAS_PROMPT"

        const val KEY_DEFAULT_COFFEE_TIME = "default_coffee_time"

        const val KEY_DEFAULT_REST_TIME = "default_rest_time"

        const val KEY_WHITE_LIST_APP = "white_list_app"

        const val KEY_FOCUS_MODE = "focus_mode"

        //计时统计结果
        const val KEY_LAST_STATISTICS = "last_statistics"

        /**
         * @param isUser 是否用户相关的
         * @return 获取 SharedPreferences
         */
        fun getSharedPrefs(isUser: Boolean): SPUtils {
            // The user file name is built on every call from UserManager's current userId; for
            // example, a userId of 42 gives "coffee_sp_42". Values therefore follow the logged-in
            // user, and an SPUtils obtained before a user switch still points at the old file.
            return SPUtils.getInstance(
                    if (isUser) "coffee_sp_" + UserManager.instance.userId
                    else "coffee_sp_common"
            )
        }
    }
}
