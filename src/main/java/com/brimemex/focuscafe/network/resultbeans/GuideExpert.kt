package com.brimemex.focuscafe.network.resultbeans

/** An expert (a study-package author) the beginner guide recommends following. */
class GuideExpert(
    var authorId: Long = 0,
    var name: String? = null,
    var intro: String? = null,
)
