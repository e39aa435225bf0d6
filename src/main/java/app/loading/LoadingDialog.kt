/*
 * Shows a dimmed, title-less progress dialog for an Activity, styled by the shared
 * DefaultLoadingConfig instance. The constructor sets up the window, cancel rules and layout, then
 * binds views. showLoading and hideLoading act only while the Activity is neither finishing nor
 * destroyed, and they skip a redundant show or hide.
 */
package app.loading

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.teldavel.androidbase.applibcore.R
import com.teldavel.androidbase.applibcore.weigets.loading.DefaultLoadingConfig
import androidx.core.content.ContextCompat

class LoadingDialog(val activity: Activity) : Dialog(activity), LoadingView {
    var messageView: TextView? = null
    lateinit var config: DefaultLoadingConfig

    init {
        applyWindowConfig()
    }

    private fun applyWindowConfig() {
        window!!.setDimAmount(0.15f)

        // Must run before setContentView below, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        config = DefaultLoadingConfig.getInstance()

        setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        setCancelable(config.cancelable)

        setContentView(R.layout.r_dialog_loading)

        // The views exist only after setContentView, so binding has to come last.
        bindViews()
    }

    private fun bindViews() {
        messageView = findViewById(R.id.loading_text)

        // Only nonzero values are applied. Zero keeps the layout's color.
        if (config.textColor != 0) {
            messageView?.setTextColor(config.textColor)
        }

        // Zero or negative resource ids keep the layout's own progress drawable.
        if (config.progressDrawable > 0) {
            findViewById<ProgressBar>(R.id.loading)
                .indeterminateDrawable =
                ContextCompat.getDrawable(activity, config.progressDrawable)
        }
    }

    private fun isActivityAlive(): Boolean {
        return !activity.isDestroyed && !activity.isFinishing
    }

    override fun showLoading(message: Any?) {
        if (!isActivityAlive() || isShowing) return

        // Non-String messages, including null, leave the current text unchanged.
        if (message is String) {
            messageView?.setText(message)
        }

        show()
    }

    fun setMessage(message: String?) {
        messageView?.setText(message)
    }

    override fun hideLoading() {
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }
}
