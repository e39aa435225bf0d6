package com.brimemex.focuscafe.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogNormalBinding
import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog

/**
 * Confirm dialog: a title, a message and up to two buttons, set up through show(fm) { ... }, whose
 * block runs once the dialog is attached (it may call getString and the like on the dialog).
 * A button with a listener runs only that listener (which dismisses the dialog itself); a button
 * without one just closes the dialog.
 */
class NormalDialog : BaseDialog<DialogNormalBinding, NorDialogViewModel>() {

    // Held in memory until init hands them to the view model; a dialog recreated by the system
    // comes back empty.
    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mPositive: ClickInfo? = null
    private var mNegative: ClickInfo? = null
    private var mConfig: (NormalDialog.() -> Unit)? = null

    fun title(text: String) {
        mTitle = text
    }

    fun message(text: String) {
        mMessage = text
    }

    fun positiveButton(config: ClickInfo.() -> Unit) {
        mPositive = ClickInfo().apply(config)
    }

    fun negativeButton(config: ClickInfo.() -> Unit) {
        mNegative = ClickInfo().apply(config)
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_normal

    override fun init(savedInstanceState: Bundle?) {
        mConfig?.invoke(this)
        mViewModel.labelOne.value = mTitle
        mViewModel.labelTwo.value = mMessage
        mViewModel.primaryData.value = mPositive
        mViewModel.secondaryData.value = mNegative
        // The setters, not the binding's public fields of the same names, schedule the rebind.
        mBinding.setViewModel(mViewModel)
        mBinding.setClickHandler(View.OnClickListener { onClick(it) })
    }

    private fun onClick(v: View) {
        // The first button shows the negative button, the second the positive one.
        val button = if (v === mBinding.firstButton) mViewModel.secondaryData.value
        else mViewModel.primaryData.value
        val listener = button?.listener
        if (listener != null) {
            listener.onClick(v)
        } else {
            dismiss()
        }
    }

    /**
     * Centred and sized to its content, unlike the bottom sheet of BaseDialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, config: NormalDialog.() -> Unit) {
            NormalDialog()
                .apply { mConfig = config }
                .show(fragmentManager, NormalDialog::class.java.simpleName)
        }
    }
}
