package com.brimemex.focuscafe.network.resultbeans

/** A chat group the user can enter. */
class GroupInfo(
    var groupId: String = "",
    var groupName: String? = null,
)
