/*
 * Abstracts a dialog that can be shown, cancelled or dismissed.
 */
package app.update.callback

interface UpdateDialog {

    fun show()

    fun cancel()

    fun dismiss()
}
