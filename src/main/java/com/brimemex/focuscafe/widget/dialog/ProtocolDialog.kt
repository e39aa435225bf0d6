/*
 * Shows a non-cancelable consent dialog whose text contains two tappable document links. Pressing
 * OK reports true and cancel reports false to the stored listener, then the dialog dismisses. The
 * instance show stores that listener, init binds the click handler and builds the text, and the
 * companion show turns the choice into a suspending Boolean result.
 */
package com.brimemex.focuscafe.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogFocusProtocolBinding
import app.callback.NamedCallback
import app.callback.ResultCallback
import app.util.startWithSysWeb
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.utils.span.ASSpannableFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class ProtocolDialog : BaseDialog<DialogFocusProtocolBinding, BaseDialogViewModel>() {
    /**
     * Assigned in show; onClick checks isInitialized, so a click with no listener still dismisses
     * the dialog.
     */
    lateinit var mListener: (Boolean) -> Unit

    private fun initProtocol() {
        // Each entry holds the link text, the text placed after it, and the action that opens the
        // page in the system browser. The first entry's connector joins the two names, and the
        // last entry has none.
        val named = ArrayList<NamedCallback>()
        named.add(NamedCallback("《考派用户服务协议》", "及", ResultCallback<String> {
            context?.startWithSysWeb("https://docs.example/help/terms-focus?nohd")
        }))
        named.add(NamedCallback("《考派个人信息保护政策》", "", ResultCallback<String> {
            context?.startWithSysWeb("https://docs.example/help/privacy-focus?nohd")
        }))
        // A transparent highlight keeps a tapped link from getting a colored background.
        mBinding.contentView.highlightColor = Color.TRANSPARENT
        mBinding.contentView.text = ASSpannableFactory.buildSpannable(
            "欢迎使用考派APP。\n我们深知个人信息的重要性，为了更好地保护您的权益，并依据最新法律法规要求，我们制定了",
            "。\n对于其中需要您注意的内容，我们已进行重点标注。请您操作前仔细阅读并充分理解全文，您点击同意表示您已理解并接受上述文件。\n",
            named, Color.parseColor("#6BBFA1")
        )
        // Without LinkMovementMethod the clickable spans would not receive taps.
        mBinding.contentView.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                if (::mListener.isInitialized) mListener.invoke(true)
                dismiss()
            }
            R.id.btn_cancel -> {
                if (::mListener.isInitialized) mListener.invoke(false)
                dismiss()
            }
        }
    }

    /**
     * DialogFragment.show commits asynchronously, so the listener is assigned before the view can
     * be clicked.
     */
    fun show(manager: FragmentManager, tag: String?, listener: (Boolean) -> Unit) {
        super.show(manager, tag)
        mListener = listener
    }


    override fun getViewLayoutId(): Int = R.layout.dialog_focus_protocol

    override fun init(savedInstanceState: Bundle?) {
        // With back press and outside touches ignored, the listener is reached only through the
        // two buttons.
        isCancelable = false
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { onClick(it) }
        initProtocol()
    }

    companion object {
        /**
         * Suspends until a button is pressed and returns true for OK and false for cancel.
         */
        suspend fun show(manager: FragmentManager): Boolean = suspendCancellableCoroutine {
            ProtocolDialog().show(manager, "") { result ->
                it.resume(result)
            }
        }
    }
}
