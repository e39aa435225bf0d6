package com.brimemex.focuscafe.network.resultbeans

/** The user's profile. */
class User(
    var nickname: String? = null,
    var avatar: String? = null,
    var gender: Int? = null,
    var userGroup: Int? = null,
    var roleIds: List<Int>? = null,
)
