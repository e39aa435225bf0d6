/*
 * Builds the client and session values sent with network requests, exposed through ParamsProvider.
 * headerParams builds a fresh map on every read. It adds the user id and tokens only while a user
 * is logged in, then device, OS, time zone, channel, version, timestamp and screen fields.
 * bodyParams hands back that same getter's output, while commonParams is always an empty map.
 */
package app.common.net

import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil

import app.network.config.ParamsProvider

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils

import lib.channel.reader.core.ChannelReader
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

import java.net.URLEncoder
import java.util.TimeZone

class CommonHeaders(val isEnabled: Boolean = true) : ParamsProvider {
    /**
     * Gives the short, non-daylight name of the default time zone, or an empty string if the
     * lookup throws.
     */
    private fun getTimeZoneName(): String {
        return try {
            val timeZone = TimeZone.getDefault()
            timeZone.getDisplayName(false, TimeZone.SHORT)
        } catch (e: Exception) {
            ""
        }
    }

    override val headerParams: Map<String, String>
        get() {
            // A new map per read, so the timestamp and login state are current at the time of each
            // read.
            val params: MutableMap<String, String> = HashMap()
            if (UserManager.instance.isLogin()) {
                params["userId"] = UserManager.instance.userId.toString() + ""
                params["token"] = "" + UserManager.instance.token
                params["imToken"] = "" + UserManager.instance.imToken
            }
            params["subAppId"] = IMUtil.getSubAppId(Utils.getApp())
            params["deviceId"] = DeviceInfo.getDeviceId()
            // A null model becomes "", and spaces and other reserved characters are URL-encoded as
            // UTF-8.
            params["deviceName"] = URLEncoder.encode(DeviceUtils.getModel() ?: "", "UTF-8")
            params["deviceType"] = "2"
            params["osVersion"] = RomUtils.getRomInfo().version
            params["deviceTimeZone"] = getTimeZoneName()
            val source = ChannelReader.getChannelId(Utils.getApp());
            // A null or empty channel id both end up as "".
            params["source"] = if (source.isNullOrEmpty()) "" else source.orEmpty()
            params["appVersion"] = "1.3.0"
            params["versionCode"] = "130"
            // Whole seconds since the epoch; for example, 12345678 ms gives "12345".
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            params["deviceModel"] = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
            params["screenResolution"] = ScreenUtils.getScreenWidth().toString() + "x" + ScreenUtils.getScreenHeight().toString() + ""
            return params
        }


    override val commonParams: Map<String, String>
        get() {
            val params: MutableMap<String, String> = HashMap()
            return params
        }

    /**
     * Each read runs the header getter again, so body and header maps are separate and may carry
     * different timestamps.
     */
    override val bodyParams: Map<String, String>
        get() = headerParams
}
