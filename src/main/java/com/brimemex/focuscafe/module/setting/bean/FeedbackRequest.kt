package com.brimemex.focuscafe.module.setting.bean

/** The feedback form: its text, the optional contact and the uploaded pictures' addresses, comma-separated. */
class FeedbackRequest(
    var content: String = "",
    var contact: String = "",
    var images: String = "",
)
