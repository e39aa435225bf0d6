package com.brimemex.focuscafe.network.resultbeans

/** One page of users who can join a group. */
class IMUserResult(
    var data: List<User>? = null,
    var totalCount: Int = 0,
) {
    data class User(
        var userId: Long = 0,
        var nickname: String? = null,
        var avatar: String? = null,
    )
}
