/*
 * Extension functions that turn IM SDK messages, user and group info, timestamps and picked media
 * into values for display. Custom and group-event payloads are parsed from JSON with the shared
 * Gson instance. Parse failures become null or an empty string, so callers never see an exception.
 * Group-event text is phrased relative to the current user from UserManager, and timestamps are
 * formatted more coarsely the older they are.
 */
package com.brimemex.focuscafe.ext

import android.text.SpannableStringBuilder
import app.common.net.getGson
import app.util.DateUtil
import com.luck.picture.lib.entity.LocalMedia
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXUserInfo
import com.sdk.mxsdk.bean.body.MXCustomMsg
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds a one-line preview from msgType: text as-is, images and custom messages with customType 1
 * as a fixed placeholder, group events via eventString; every other type gives an empty string.
 */
fun MXMessage.getSummary(): String {
    return when (this.msgType) {
        // text
        1 -> {
            this.textMsg.text
        }
        // image
        3 -> {
            "[图片]"
        }
        // group event
        8 -> {
            this.eventString()
        }
        // custom
        100 -> {
            val customMessage = this.customMsg.toCustomMessage()
            // toCustomMessage yields null for missing or malformed data, so such messages fall
            // through to the empty string.
            if (customMessage?.customType == 1) {
                "[图片]"
            } else {
                ""
            }
        }
        else -> {
            ""
        }
    }
}

/**
 * Only text messages (type 1) produce content; every other type yields an empty builder.
 */
fun MXMessage.getContent(): SpannableStringBuilder {
    val result = when (this.msgType) {
        // text
        1 -> {
            this.textMsg.text
        }
        else -> {
            ""
        }
    }
    return SpannableStringBuilder(result)
}

/** The group's ext JSON (picture, auto-replies) read as MXGroupInfoExt; null when it has none or it is not such JSON. */
fun MXGroupInfo.toGroupInfoExt(): IMUtil.MXGroupInfoExt? {
    return try {
        getGson().fromJson(ext ?: return null, IMUtil.MXGroupInfoExt::class.java)
    } catch (e: Exception) {
        null
    }
}

fun MXUserInfo?.getExtInfo(): IMUtil.MXUserInfoExt? {
    if (this == null) return null
    return try {
        // A null ext is not parsed into an object, and malformed JSON is caught, so callers get
        // either a parsed object or null.
        getGson().fromJson(this.ext, IMUtil.MXUserInfoExt::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Each call creates a new SimpleDateFormat with the default locale and time zone; older times drop
 * the clock part, going from HH:mm to MM/dd to yyyy/MM/dd.
 */
fun Long.getMessageShortTime(): String {
    return if (DateUtil.isToday(this)) {
        SimpleDateFormat("HH:mm").format(Date(this))
    } else if (DateUtil.isYesterday(this)) {
        "昨天 " + SimpleDateFormat("HH:mm").format(Date(this))
    } else if (DateUtil.isInCurrentYear(this)) {
        SimpleDateFormat("MM/dd").format(Date(this))
    } else {
        SimpleDateFormat("yyyy/MM/dd").format(Date(this))
    }
}

/**
 * Uses the same buckets as getMessageShortTime, but older times keep HH:mm after the date.
 */
fun Long.getMessageLongTime(): String {
    return if (DateUtil.isToday(this)) {
        SimpleDateFormat("HH:mm").format(Date(this))
    } else if (DateUtil.isYesterday(this)) {
        "昨天 " + SimpleDateFormat("HH:mm").format(Date(this))
    } else if (DateUtil.isInCurrentYear(this)) {
        SimpleDateFormat("MM/dd HH:mm").format(Date(this))
    } else {
        SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(this))
    }
}

/**
 * Returns [width, height]; if either stored size is 0 the image at realPath is decoded, and a
 * failed decode gives [0, 0].
 */
fun LocalMedia.getRealWidthHeight(): Array<Int> {
    if (this.width == 0 || this.height == 0) {
        // size unknown, decode the file to read it
        val bitmap = ImageUtils.getBitmap(this.realPath)
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0
        return arrayOf(width, height)
    }
    return arrayOf(this.width, this.height)
}

fun MXCustomMsg?.toCustomMessage(): IMUtil.CustomMessage? {
    return try {
        // The elvis return exits with null before parsing when the receiver or its data is null;
        // the bytes are read as UTF-8 JSON.
        getGson().fromJson(
            String(this?.data ?: return null, charset = Charsets.UTF_8),
            IMUtil.CustomMessage::class.java
        )
    } catch (e: Exception) {
        null
    }
}

fun MXMessage.eventString(): String {
    if (this.eventMsg.isNullOrEmpty()) return ""
    return try {
        val groupEventResult =
            getGson().fromJson(this.eventMsg, GroupEventResult::class.java)
        val memberList = groupEventResult.eventContent.memberList ?: arrayListOf()
        val currentMember = memberList.find {
            // Matches the current user by comparing the member uid string with userId converted to
            // a string.
            it.uid == UserManager.instance.userId.toString()
        }
        val boolean = currentMember != null
        currentMember?.let {
            // The current user is taken out before joining so they are not listed twice: for
            // members A, self and B, the content becomes 你和"A"、"B", and for self alone it becomes
            // 你.
            memberList.remove(it)
        }
        var content = memberList.joinToString("、") {
            "\"${it.userNickname}\""
        }
        if (boolean && content.isEmpty()) {
            content = "你"
        } else if (boolean) {
            content = "你和$content"
        }
        currentMember?.let {
            // The user is put back at the end of the list, so member order after this call differs
            // from the parsed order.
            memberList.add(it)
        }
        // Types 5 and 12 produce text only when the current user is among the members; any other
        // type, or a parse error, gives "".
        when (groupEventResult.eventType) {
            5 -> {
                if (boolean) {
                    "你已被移出小组"
                } else {
                    ""
                }
            }
            3 -> {
                "欢迎${content}加入小组"
            }
            6 -> {
                "该小组已被解散"
            }
            12 -> {
                // The role is read from the first entry of the list as it stands after the current
                // user was moved to the end; a role of 1 selects the appointed-admin text.
                val role =
                    groupEventResult.eventContent.memberList?.firstOrNull()?.role ?: 0
                if (role == 1) {
                    if (boolean) {
                        "你已被设置为小组管理员"
                    } else {
                        ""
                    }
                } else {
                    if (boolean) {
                        "你已被移出小组管理员"
                    } else {
                        ""
                    }
                }
            }
            else -> {
                ""
            }
        }
    } catch (e: Exception) {
        ""
    }
}
