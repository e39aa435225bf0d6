package app.decoration

/**
 * Callback with one no-argument method that signals something has completed.
 */
interface CompleteListener {
    fun onComplete()
}
