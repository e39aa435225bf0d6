package app.network.config

import java.io.UnsupportedEncodingException

/**
 * Supplies the parameters attached to every outgoing request; a null return adds nothing.
 */
interface ParamsProvider {
    fun getCommonParams(): Map<String, String>?

    @Throws(UnsupportedEncodingException::class)
    fun getHeaderParams(): Map<String, String>?

    @Throws(UnsupportedEncodingException::class)
    fun getBodyParams(): Map<String, String>?
}
