package unnamed

import com.blankj.utilcode.util.ToastUtils

object MessagePresenter {
    /**
     * Shows a view model's message as a short toast; an empty message shows nothing.
     */
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils.showShort(message)
        }
    }
}
