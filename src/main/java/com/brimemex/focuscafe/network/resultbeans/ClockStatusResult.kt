package com.brimemex.focuscafe.network.resultbeans

/** Clock-in state of a plan on a date; clockInDays is the streak up to that date. */
class ClockStatusResult(
    var clockInDays: Int = 0,
)
