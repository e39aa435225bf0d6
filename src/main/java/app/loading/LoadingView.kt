/*
 * Contract for showing and hiding a loading indicator with an optional message.
 */
package app.loading

interface LoadingView {
    fun showLoading(message: Any? = null)
    fun hideLoading()
}
