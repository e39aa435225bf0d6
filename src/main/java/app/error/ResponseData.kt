/*
 * Contract for a response wrapper exposing its code, data, message and success.
 */
package app.error

interface ResponseData<T> {
    fun code(): Int
    fun data(): T?
    fun msg(): String?
    fun isSuccess(): Boolean
}
