/*
 * String-map transformation contract; both methods may return null, and lookup accepts a null key.
 */
package app.transform

interface Transformer {
    fun transform(value: Map<String, String>): Map<String, String>?
    fun lookup(mapKey: String?): Map<String, String>?
}
