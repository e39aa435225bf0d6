package com.teldavel.androidbase.network

/**
 * Failures that happen before a server answer is read. Their keys form one range, UNKNOWN first
 * and TIMEOUT_ERROR last, which callers test to tell a network failure from a server code.
 */
enum class ERROR(val key: Int) {
    UNKNOWN(1000),
    PARSE_ERROR(1001),
    NETWORD_ERROR(1002),
    HTTP_ERROR(1003),
    SSL_ERROR(1005),
    TIMEOUT_ERROR(1006)
}
