/*
 * Converts any Throwable into a ResponseThrowable with an ERROR category, so callers deal with one
 * error type. The when checks types in order and the first match wins. An existing
 * ResponseThrowable passes through unchanged, and every other result wraps the original exception
 * as its cause.
 */
package app.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.ResponseThrowable
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps exceptions to [ResponseThrowable].
 */
object ErrorMapper {
    fun toResponseThrowable(e: Throwable): ResponseThrowable {
        return when (e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(
                ERROR.HTTP_ERROR, e
            )
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(
                ERROR.PARSE_ERROR,
                e
            )
            is ConnectException -> ResponseThrowable(
                ERROR.NETWORD_ERROR,
                e
            )
            is SSLException -> ResponseThrowable(
                ERROR.SSL_ERROR,
                e
            )
            is SocketTimeoutException -> ResponseThrowable(
                ERROR.TIMEOUT_ERROR,
                e
            )
            is UnknownHostException -> ResponseThrowable(
                ERROR.TIMEOUT_ERROR,
                e
            )
            else -> {
                // Unmatched exceptions keep their own message under code 1000 when it is
                // non-empty; a null or empty message falls back to ERROR.UNKNOWN.
                if (!e.message.isNullOrEmpty()) {
                    ResponseThrowable(1000, e.message!!, e)
                } else {
                    ResponseThrowable(
                        ERROR.UNKNOWN,
                        e
                    )
                }
            }
        }
    }
}
