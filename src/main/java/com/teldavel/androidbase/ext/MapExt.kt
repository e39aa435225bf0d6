package com.teldavel.androidbase.ext

/** Runs [block] with [map] only when it holds at least one entry. */
inline fun <K, V> ifNotEmpty(map: Map<K, V>?, block: (Map<K, V>) -> Unit) {
    if (!map.isNullOrEmpty()) block(map)
}
