package com.app.core.utils

import android.content.Context
import com.brimemex.focuscafe.managers.UserManager
import java.net.URLEncoder

object WebUtil {

    /** The logged-in user as the form fields (POST body) that the feedback page reads. */
    fun buildExtras(context: Context): String {
        val manager = UserManager.instance
        val user = manager.user.value
        return "nickname=" + URLEncoder.encode(user?.nickname ?: "", "UTF-8") +
            "&avatar=" + URLEncoder.encode(user?.avatar ?: "", "UTF-8") + "&openid=" + manager.userId
    }
}
