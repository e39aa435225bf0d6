package com.teldavel.androidbase.network

import app.error.ResponseData

/**
 * A failed request: a server answer with an error code, or a local failure mapped to an [ERROR].
 */
class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String

    constructor(error: ERROR, e: Throwable? = null) : super(e?.message ?: error.name, e) {
        code = error.key
        errMsg = e?.message ?: error.name
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(msg, e) {
        this.code = code
        errMsg = msg
    }

    constructor(response: ResponseData<*>) : super(response.msg()) {
        code = response.code()
        errMsg = response.msg() ?: ""
    }
}
