/*
 * Wraps the Dfga analytics SDK: init configures the shared DfgaPlatform with the log domain and
 * project name, tags every event with the install channel as "source", and turns data collection
 * off until enableDataCollect is called. login and logout pass account ids straight to the
 * platform. uploadEvent sends nothing unless the PROTOCOL_AGREE preference is true, and it adds
 * the current user's role id to each event it sends. saveGroupActiveDuration goes to the app's
 * UserRepository in the background instead of the SDK.
 */
package com.brimemex.focuscafe.utils.init.dfga

import android.content.Context

import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.wellevia.dfga.sdk.DfgaConfig
import com.wellevia.dfga.sdk.DfgaPlatform
import com.wellevia.dfga.sdk.TrackEventMode

import lib.channel.reader.core.ChannelReader
import app.config.sdk.AnalyticsConfig
import app.logging.Logger2
import app.util.PreferenceHelper
import lib.util.base.common.app.AppHolder

import java.util.HashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DfgaUtil {

    const val EVENT_PV_MY_PLAN_LIST = "android_myPlanList_pv"

    const val EVENT_PV_P_STUDY_AREA = "android_pStudyArea_pv"

    const val EVENT_PV_FOCUS_TIMING = "android_focus_timing_pv"

    const val EVENT_PV_ALL_TASK = "android_allTask_pv"

    const val EVENT_PV_NEW_GUIDE = "android_newGuide_pv"

    const val EVENT_PV_TALK = "android_talk_pv"

    const val EVENT_PV_HOME = "android_home_pv"//首页pv

    const val EVENT_CLICK_HOME_TIMING = "android_Home_timing_click"

    const val EVENT_PV_LEARNING = "android_learning_pv"

    const val EVENT_CLICK_FOCUS_TIMING = "android_focus_timing_click"

    const val EVENT_CLICK_FOCUS_DEPTH_MODE = "android_focus_depthMode_click"

    const val EVENT_CLICK_FOCUS_HARSH_MODE = "android_focus_harshMode_click"

    const val EVENT_CLICK_DATA_TIMING = "android_data_timing_click"

    const val EVENT_GROUP_SEND_MSG = "android_group_sendMsg"

    const val EVENT_CLICK_SELECT_TYPE_SKIP = "android_select_type_skip"

    const val EVENT_CLICK_SELECT_TYPE_NEXT = "android_select_type_next"

    const val EVENT_CLICK_SELECT_TALENT_A_SKIP =
        "android_select_talenta_skip"

    const val EVENT_CLICK_SELECT_TALENT_A_NEXT =
        "android_select_talenta_next"

    const val EVENT_CLICK_SELECT_TALENT_SKIP = "android_select_talent_skip"

    const val EVENT_CLICK_SELECT_TALENT_ENSURE =
        "android_select_talent_ensure"

    const val EVENT_CLICK_COMMEND_PLAN_SKIP = "android_commend_plan_skip"

    const val EVENT_CLICK_FOCUS_REST = "android_focus_rest_click"

    const val EVENT_CLICK_SKIP_REST = "android_focus_skipRest_click"

    const val EVENT_CLICK_TEMPLATE_FOLLOW = "android_template_follow_click"

    const val EVENT_CLICK_TEMPLATE_AFRESH = "android_template_afresh_click"

    const val EVENT_PV_VIP_ENTRANCE = "android_vip_entrance_pv"

    const val EVENT_CLICK_VIP_PAY = "android_vip_pay_click"

    const val EVENT_CLICK_VIP_RENEWAL = "android_vip_renewal_pay_click"

    const val EVENT_CLICK_ORDER_PAY = "android_order_pay_click"

    const val EVENT_PV_DETAIL_ENTRANCE = "android_details_entrance_pv"

    const val EVENT_CLICK_VIP_SWITCH_CLICK = "android_vip_switch_click"
    /**
     * @param mDebug 是否开debug模式
     */
    fun init(context: Context, mDebug: Boolean) {
        val configBuilder = DfgaConfig.Builder()
            .setClientLogDomain(AnalyticsConfig.clientLogDomain())
            .setProjectName("PlanPlus")
            .setTrackEventMode(TrackEventMode.Default)
        DfgaPlatform.INSTANCE.initAppInfo(context, configBuilder.build())
        DfgaPlatform.getInstance().setDebug(mDebug)
        // A missing channel id becomes an empty string, so the "source" super property is always
        // registered, even if its value is empty.
        val globalParams: MutableMap<String, String> = HashMap()
        val source = ChannelReader.getChannelId(AppHolder.getApp())
        globalParams["source"] = source ?: ""
        DfgaPlatform.getInstance().registerSuperProperties("PlanPlus", globalParams)

        // 在调用 enableDataCollect 之前不采集数据
        DfgaPlatform.getInstance().disableDataCollect(context)
    }

    fun enableDataCollect(context: Context) {
        DfgaPlatform.getInstance().enableDataCollect(context)
    }

    fun login(userId: String) {
        DfgaPlatform.INSTANCE.login(userId)
    }

    /**
     * @param userId 退出前的账号id
     */
    fun logout(userId: String) {
        DfgaPlatform.INSTANCE.logout(userId)
    }

    /**
     * Runs on GlobalScope, so the save is not tied to any screen's lifecycle and the method
     * returns before it finishes; every Throwable is caught and dropped, so callers never learn
     * whether it failed.
     */
    fun saveGroupActiveDuration(groupId: String, duration: Long) {
        GlobalScope.launch {
            try {
                UserRepository().saveGroupActiveDuration(groupId, duration)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Page views use one fixed event key and carry the screen name as "screen_name", so they pass
     * the same consent check as uploadEvent.
     */
    fun showPage(className: String) {
        val map = HashMap<String, String>()
        map["screen_name"] = className
        uploadEvent("plan页面浏览", map)
    }

    fun uploadEvent(eventKey: String, eventMap: MutableMap<String, String>? = null) {
        // An absent preference counts as false, so until the flag is stored as true, every event
        // is dropped without being queued or logged.
        if (!PreferenceHelper.getSharedPrefs(false).getBoolean("PROTOCOL_AGREE", false)) {
            return
        }
        // When a map is passed in, it is the caller's own map and is changed in place, so it gains
        // the "roleid" entry after the call.
        val params = eventMap ?: HashMap<String, String>()
        params.keys.forEach {
            if (params[it] == null) {
                Logger2.error("uploadEvent value is null with key:$it")
                params[it] = ""
            }
        }
        // Takes only the first role; for example, roleIds [3, 7] gives "3". No user, null roleIds
        // or an empty list gives "", and any roleid the caller set is overwritten.
        params["roleid"] = UserManager.instance.user.value?.roleIds?.firstOrNull()?.toString()
            ?: ""
        val result = DfgaPlatform.getInstance()
            .uploadEvent(eventKey, params, 2)
        // A negative result is only logged; the event is not retried.
        if (result < 0) {
            Logger2.error("uploadEvent failed")
        }
    }
}
