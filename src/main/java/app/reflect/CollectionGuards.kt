package app.reflect

/**
 * Run [block] only when [map] is non-null and not empty.
 */
public inline fun <K, V> whenHashMapNotEmpty(
    map: HashMap<K, V>?,
    block: (map: HashMap<K, V>) -> Unit,
) {
    if (map.isNullOrEmpty()) {
        return
    }
    // The isNullOrEmpty contract smart-casts map to non-null here, so block never sees null or
    // empty.
    block(map)
}

/**
 * Run [block] only when [list] is non-null and not empty.
 */
public inline fun <T> whenListNotEmpty(
    list: List<T>?,
    block: (list: List<T>) -> Unit,
) {
    if (list.isNullOrEmpty()) {
        return
    }
    // The same contract smart-cast applies to list.
    block(list)
}

/**
 * Run [block] only when [map] is non-null and not empty.
 */
public inline fun <K, V> whenMapNotEmpty(
    map: Map<K, V>?,
    block: (map: Map<K, V>) -> Unit,
) {
    if (map.isNullOrEmpty()) {
        return
    }
    block(map)
}
