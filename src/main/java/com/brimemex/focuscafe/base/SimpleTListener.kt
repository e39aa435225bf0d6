package com.brimemex.focuscafe.base

/** A callback that takes one value. */
typealias SimpleTListener<T> = (T) -> Unit
