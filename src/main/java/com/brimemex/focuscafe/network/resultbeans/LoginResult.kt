package com.brimemex.focuscafe.network.resultbeans

/** The session the server grants for a login ticket. */
class LoginResult(
    var userId: Int = 0,
    var token: String = "",
    var imToken: String = "",
)
