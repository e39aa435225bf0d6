package com.brimemex.focuscafe.network.resultbeans

/** Who is focusing now: the study-room seats (placeHolder 0 is an empty seat) and the counts. */
class FocusUsersResult(
    var selfStudyUsers: List<SelfStudyUser>? = null,
    var focusUserCount: Int = 0,
    var totalCount: Int = 0,
    var avatarList: List<String>? = null,
) {
    class SelfStudyUser(
        var placeHolder: Int = 0,
        var userInfoVo: UserInfoVo? = null,
    )

    /** A focusing user; no screen in the tree reads a field of it yet. */
    class UserInfoVo
}
