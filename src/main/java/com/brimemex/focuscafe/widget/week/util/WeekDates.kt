package com.brimemex.focuscafe.widget.week.util

import app.widget.week.WeekUtils

/** Today as yyyy-MM-dd, the form the week header's dates take. */
fun getToday(): String = WeekUtils.today
