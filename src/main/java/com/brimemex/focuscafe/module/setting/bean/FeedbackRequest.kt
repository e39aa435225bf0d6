package com.brimemex.focuscafe.module.setting.bean

/** A feedback form; no screen in the tree fills a field of it yet. */
class FeedbackRequest
