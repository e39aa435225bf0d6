/*
 * Immutable progress value whose character and width default to zero when omitted.
 */
package app.text

data class PreviousProgress(
    val currentIndex: Int,
    val offsetPercentage: Double,
    val progress: Double,
    val currentChar: Char = 0.toChar(),
    val currentWidth: Float = 0f,
)
