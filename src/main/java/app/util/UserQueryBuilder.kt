/*
 * Builds a URL query string from the current user's nickname, avatar and id, plus device brand, OS
 * version, client version, network type and IMEI.
 */
package app.util

import android.content.Context
import android.os.Build
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.resultbeans.User
import com.wellevia.dfga.sdk.utils.DeviceInfo
import com.wellevia.framework.base.NetworkUtils
import com.wellevia.framework.base.device.DeviceUtils
import java.net.URLEncoder

object UserQueryBuilder {

    /**
     * 生成登录等用户信息所需字段
     *
     */
    fun buildUserInfoQuery(context: Context): String {
        val id = UserManager.instance.userId
        val name = (UserManager.instance.user.value as User?)?.nickname
        val avatar = (UserManager.instance.user.value as User?)?.avatar
        val device = DeviceInfo.getBrand()
        // Only nickname and avatar are URL-encoded. A missing user or nickname is encoded as the
        // text "null", an empty avatar is replaced by a default URL, and openid is appended
        // without encoding.
        var query = ("nickname=" + URLEncoder.encode(name.toString(), "UTF-8") + "&avatar="
                + URLEncoder.encode(if (avatar == null || avatar.isEmpty()) "https://static.example/avatar/default.png" else avatar, "UTF-8") + "&openid=" + id);
        val osVersion: String = Build.VERSION.RELEASE
        val clientVersion = "1.3.0"
        val netType: String = NetworkUtils.getNetType(context)
        val imei = DeviceUtils.getImei(context)

        // clientInfo joins brand, OS version, client version and network type with unencoded
        // slashes. The last three are also sent as their own parameters.
        query += "&clientInfo=" + device + "/" + osVersion + "/" + clientVersion + "/" + netType
        query += "&os=Android&osVersion=" + osVersion + "&clientVersion=" + clientVersion

        query += "&netType=$netType&imei=$imei"

        return query
    }
}
