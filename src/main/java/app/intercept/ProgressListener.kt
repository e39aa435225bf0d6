/*
 * Callbacks for observing an HTTP exchange: the request with a message, its start, and then a
 * response or a failure. Both results carry an id, a done flag, a status code, the URL, headers,
 * the method and the body as text, and a failure also carries the throwable as text.
 */
package app.intercept

import okhttp3.Request

interface ProgressListener {
    fun onRequest(request: Request?, msg: String?)

    fun onRequestStart(request: Request?)

    fun onResponse(
        id: Long,
        isDone: Boolean,
        code: Int,
        url: String?,
        headers: List<String>?,
        method: String?,
        body: String?
    )

    fun onFailure(
        id: Long,
        isDone: Boolean,
        code: Int,
        url: String?,
        headers: okhttp3.Headers?,
        method: String?,
        list: List<String>?,
        body: String?,
        throwable: String?
    )
}
