package com.brimemex.focuscafe.network.resultbeans

/** One page of a list and the size of the whole list. */
class ListResult<T>(
    var data: List<T>? = null,
    var totalCount: Int = 0,
)
