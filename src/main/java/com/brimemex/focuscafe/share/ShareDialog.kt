/*
 * Shows share options in a DialogFragment and hands its whole setup to the embedded share view.
 * Callers set callbacks and extra platforms on the dialog before it is attached, usually through
 * the companion show. init then copies them into binding.shareView and starts that view with
 * builderClass and doBuilder. The copy happens once, so setters called after init do not reach the
 * view. Showing and dismissing both use commits that allow state loss, so neither throws after the
 * activity has saved its state.
 */
package com.brimemex.focuscafe.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding2.DialogShareBinding
import app.logging.Logger2
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.sdk.mxsdk.bean.MXMessage
import com.wellevia.share.open.ShareAction
import com.wellevia.share.open.builder.AbstractOneShareBuilder
import java.lang.reflect.Field

/**
 * builderClass and doBuilder are stored unchanged and passed together to shareView.show in init;
 * doBuilder runs with a T receiver and returns a ShareAction.
 */
class ShareDialog<T : AbstractOneShareBuilder>(
    var builderClass: Class<T>,
    var doBuilder: T.() -> ShareAction
) :
    BaseDialog<DialogShareBinding, BaseDialogViewModel>() {

    /**
     * Supplies the message to share when it is asked for, and may return null.
     */
    var getShareMessageCallBack: (() -> MXMessage?)? = null

    var extraPlatform: List<SharePlatform>? = null
    var extraClickListener: ((SharePlatform?) -> Unit)? = null
    /**
     * 自定义分享项
     * @param extraPlatform 额外的分享平台
     * @param extraClickListener 点击额外分享项时回调,让调用处自己实现
     */
    fun extraShare(
        extraPlatform: List<SharePlatform>? = null,
        extraClickListener: ((SharePlatform?) -> Unit)? = null
    ) {
        this.extraPlatform = extraPlatform
        this.extraClickListener = extraClickListener
    }

    /**
     * Runs after the dialog dismisses itself through the share view's cancel action, but not when
     * the parent view is tapped.
     */
    var onCancel: (() -> Unit)? = null
    fun onCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    var onItemClickListener: ((SharePlatform) -> Unit)? = null
    fun onItemClick(onItemClickListener: ((SharePlatform) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    var onShareResultListener: ((Boolean) -> Unit)? = null
    fun onShareResult(onShareResultListener: (Boolean) -> Unit) {
        this.onShareResultListener = onShareResultListener
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_share
    }

    /**
     * Sends every dismissal, including cancel and taps on the parent view, through the variant
     * that allows state loss.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    // 通过反射设置 DialogFragment 的显示状态,再以允许状态丢失的方式提交
    @SuppressLint("RestrictedApi")
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // DialogFragment.show normally sets mDismissed to false and mShownByMe to true, and these
        // two blocks copy that by reflection. If a field is missing or locked, the stack trace is
        // printed and the transaction still runs.
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Adding without a container id leaves the fragment with no parent view, so DialogFragment
        // shows it in its own dialog window.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Taps are sent to onClick, which only handles the parent id.
        binding.clickListener = View.OnClickListener { onClick(it) }
        binding.shareView.apply {
            // Assigned before show so the share view has every callback when it starts.
            onCancel {
                dismiss()
                this@ShareDialog.onCancel?.invoke()
            }
            onItemClickListener = this@ShareDialog.onItemClickListener
            getShareMessageCallBack = this@ShareDialog.getShareMessageCallBack
            onShareResultListener = this@ShareDialog.onShareResultListener
            extraClickListener = this@ShareDialog.extraClickListener
            extraPlatform = this@ShareDialog.extraPlatform
            show(requireActivity(), builderClass, doBuilder)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A tap on the view with id parent closes the dialog, and other ids are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.parent -> {
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "ShareDialog"

        fun <T : AbstractOneShareBuilder> show(
            activity: FragmentActivity,
            builderClass: Class<T>,
            doBuilder: T.() -> ShareAction,
            callback: (ShareDialog<T>.() -> Unit)? = null,
        ) {
            // Closes any earlier dialog under the same tag so a second one does not stack on top;
            // lookup errors are only logged.
            try {
                val fragment: ShareDialog<*>? =
                    activity.supportFragmentManager.findFragmentByTag(TAG) as? ShareDialog<*>

                fragment?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                Logger2.error(e.message)
            }
            // callback runs on the new dialog before it is shown, so anything it sets is in place
            // when init copies it into the share view.
            val dialog = ShareDialog(builderClass, doBuilder).also { dialog ->
                callback?.invoke(dialog)
            }
            dialog.showAllowingStateLoss(
                activity.supportFragmentManager,
                TAG,
            )
        }
    }
}
