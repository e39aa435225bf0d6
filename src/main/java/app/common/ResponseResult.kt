/*
 * Generic response wrapper that Gson fills from the code, message and result keys.
 */
package app.common

import com.google.gson.annotations.SerializedName

class ResponseResult<T> {
    @SerializedName("code")
    var code = 0
    @SerializedName("message")
    var message: String? = null
    @SerializedName("result")
    var result: T? = null
}
