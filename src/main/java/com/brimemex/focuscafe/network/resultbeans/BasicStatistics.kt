package com.brimemex.focuscafe.network.resultbeans

/** The user's totals for a period: finished tasks, coffee cups and focus minutes. */
class BasicStatistics(
    var finishedTaskCount: Int = 0,
    var coffeeCount: Int = 0,
    var focusTime: Int = 0,
)
