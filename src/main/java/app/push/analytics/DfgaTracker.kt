/*
 * Sets up the analytics SDK and sends events through it. initSdk builds the config with the report
 * domain, project name and default track mode, then sets debug mode. It registers the channel id
 * as the shared source property and finally turns on data collection. trackPageView wraps a screen
 * name into a page-view event sent through uploadEvent3.
 */
package app.push.analytics

import android.content.Context
import app.config.sdk.AnalyticsConfig
import app.logging.Logger2
import com.wellevia.dfga.sdk.DfgaConfig
import com.wellevia.dfga.sdk.DfgaPlatform
import com.wellevia.dfga.sdk.TrackEventMode
import lib.channel.reader.core.ChannelReader
import lib.util.base.common.app.AppHolder
import java.util.HashMap

object DfgaTracker {
    fun initSdk(context: Context, debug: Boolean) {
        // 设置数据上报域名 和 初始化SDK
        val config: DfgaConfig = DfgaConfig.Builder()
            .setClientLogDomain(AnalyticsConfig.clientLogDomain())
            .setProjectName("PlanPlus")
            .setTrackEventMode(TrackEventMode.Default)
            .build()
        DfgaPlatform.INSTANCE.initAppInfo(context, config)

        // 设置是否进行调试
        DfgaPlatform.getInstance().setDebug(debug)

        // 设置用户公共属性
        val commonPropertie: MutableMap<String, String> = HashMap()
        // A missing channel id is sent as an empty source rather than being left out.
        commonPropertie["source"] = ChannelReader.getChannelId(AppHolder.getApp()) ?: ""
        DfgaPlatform.getInstance().registerSuperProperties("PlanPlus", commonPropertie)

        //设置数据上报开关
        DfgaPlatform.getInstance().enableDataCollect(context)
    }

    fun login(loginId: String) {
        DfgaPlatform.INSTANCE.login(loginId)
    }

    fun logout(loginId: String) {
        DfgaPlatform.INSTANCE.logout(loginId)
    }

    fun trackPageView(name: String) {
        val properties = HashMap<String, String>()
        properties["screen_name"] = name
        uploadEvent3("plan页面浏览", properties)
    }

    fun uploadEvent3(eventName: String, properties: MutableMap<String, String>?) {
        //检查入参合法性
        val mapCheck: MutableMap<String, String> = properties ?: HashMap()
        // Java callers can still pass null values despite the non-null type. Each null is swapped
        // for an empty string in the caller's own map.
        for (key in mapCheck.keys) {
            val value = mapCheck[key]
            if (value == null) {
                Logger2.error("uploadEvent value is null with key:$key")
                mapCheck[key] = ""
            }
        }

        //数据上报
        if (DfgaPlatform.getInstance().uploadEvent(eventName, mapCheck, 2) < 0) {
            Logger2.error("uploadEvent failed")
        }
    }
}
