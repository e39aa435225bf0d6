package com.brimemex.focuscafe.network.resultbeans

/** The newest app version, what it changes and where its package is downloaded. */
class UpdateResult(
    var versionName: String? = null,
    var updateContent: String? = null,
    var downloadUrl: String? = null,
)
