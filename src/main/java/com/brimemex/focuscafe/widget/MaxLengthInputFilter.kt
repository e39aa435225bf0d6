package com.brimemex.focuscafe.widget

/**
 * The same cap as MaxLengthFilter, under the name some screens use.
 */
class MaxLengthInputFilter(maxLength: Int, message: String) : MaxLengthFilter(maxLength, message)
