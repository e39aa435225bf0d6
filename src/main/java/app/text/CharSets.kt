/*
 * Constant strings of digits and ASCII letters, each in ascending order.
 */
package app.text

object CharSets {

    const val DECIMAL_DIGITS = "0123456789"
    /**
     * Uppercase only, and each character's index equals its hexadecimal value.
     */
    const val HEX_DIGITS = "0123456789ABCDEF"
    const val BINARY_DIGITS = "01"
    const val LOWER_ALPHABET = "abcdefghijklmnopqrstuvwxyz"
    const val UPPER_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
}
