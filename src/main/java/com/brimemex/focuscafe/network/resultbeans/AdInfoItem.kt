package com.brimemex.focuscafe.network.resultbeans

/** A banner or pop-up ad: its picture and the address a tap opens. */
class AdInfoItem(
    var imageUrl: String? = null,
    var jumpUrl: String? = null,
)
