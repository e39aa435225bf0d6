package com.brimemex.focuscafe.ext

import androidx.annotation.Keep

/**
 * A group event as the IM SDK carries it in MXMessage.eventMsg: 3 join, 4/5 removed, 6 dissolved,
 * 12 role change.
 */
@Keep
data class GroupEventResult(
    val eventType: Int,
    val eventContent: EventContent
) {
    @Keep
    data class EventContent(
        val memberList: MutableList<Member>?,
        val groupInfo: GroupInfo
    )

    @Keep
    data class Member(
        val uid: String,
        val userNickname: String?,
        val role: Int
    )

    @Keep
    data class GroupInfo(
        val gid: String?
    )
}
