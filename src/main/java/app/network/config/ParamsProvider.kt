/*
 * Supplies the common, header and body parameter maps for the params interceptor; any of them may
 * be null, and the header and body getters may throw UnsupportedEncodingException.
 */
package app.network.config

import java.io.UnsupportedEncodingException

interface ParamsProvider {
    val commonParams: Map<String, String>?

    @get:Throws(UnsupportedEncodingException::class)
    val headerParams: Map<String, String>?

    @get:Throws(UnsupportedEncodingException::class)
    val bodyParams: Map<String, String>?
}
