package com.brimemex.focuscafe.network.resultbeans

/** The user's switches: 1 on, 0 off. */
class UserConfig(
    var pushOpen: Int = 0,
    var screenOpen: Int = 0,
)
