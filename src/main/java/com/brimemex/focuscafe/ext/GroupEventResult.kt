package com.brimemex.focuscafe.ext

/**
 * A group event as the IM server puts it in a message's eventMsg (JSON): its type (3 joined,
 * 4 created, 5 removed, 6 dissolved, 12 role changed, ...) and the members and group it names.
 */
data class GroupEventResult(
    val eventType: Int = 0,
    val eventContent: EventContent = EventContent()
) {
    data class EventContent(
        val memberList: ArrayList<Member>? = null,
        val groupInfo: GroupInfo = GroupInfo()
    )

    data class Member(
        val uid: String = "",
        val userNickname: String? = null,
        val role: Int = 0
    )

    data class GroupInfo(
        val gid: String = ""
    )
}
