package com.brimemex.focuscafe.network.resultbeans.parentbean

import app.error.ResponseData

/**
 * The server's answer: code 0 is success, any other code an error described by msg; data is the
 * payload.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) : ResponseData<T> {

    override fun code(): Int = code

    override fun data(): T? = data

    override fun msg(): String? = msg

    override fun isSuccess(): Boolean = code == 0
}
