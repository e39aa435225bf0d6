package com.brimemex.focuscafe.network.resultbeans

/** The newest app version and what it changes. */
class UpdateResult(
    var versionName: String? = null,
    var updateContent: String? = null,
)
