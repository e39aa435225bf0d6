/*
 * Immutable value type; data class equality and copy cover all three fields.
 */
package app.text

data class NextProgress(
    val currentIndex: Int,
    val offsetPercentage: Double,
    val progress: Double,
)
