package com.brimemex.focuscafe.network.resultbeans

/**
 * Clock-in state of a plan on a date; clockInDays is the streak up to that date, clockInDateList
 * every clocked-in day (yyyy-MM-dd).
 */
class ClockStatusResult(
    var clockInDays: Int = 0,
    var alreadyClockIn: Boolean = false,
    var clockInDateList: List<String>? = null,
)
