/*
 * Both checks default to true unless an implementation overrides them.
 */
package app.ui.flags

interface FlagProvider {
    fun isEnabled(): Boolean = true
    fun isActive(): Boolean = true
}
