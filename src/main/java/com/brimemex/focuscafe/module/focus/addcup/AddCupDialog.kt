package com.brimemex.focuscafe.module.focus.addcup

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.SimpleTListener

import androidx.core.os.bundleOf

import app.databinding2.DialogAddCupBinding

/**
 * Dialog that lets the user pick one value from a list and reports it to the listener; the result
 * is never a null string.
 */
class AddCupDialog : BaseDialog<DialogAddCupBinding, AddCupViewModel>() {

    lateinit var mListener: SimpleTListener<String>
    var selected = ""


    companion object {
        fun showDialog(
            manager: FragmentManager, title: String, list: List<String>, defaultValue: String?,
            simpleTListener: SimpleTListener<String>
        ): AddCupDialog {
            val dialog = AddCupDialog()
            dialog.arguments = bundleOf(
                "data" to list,
                "default" to defaultValue,
                "title" to title
            )
            // The listener is held only in memory, not in the arguments, so after the dialog is
            // recreated it is uninitialized and a button press reports nothing.
            dialog.mListener = simpleTListener
            dialog.show(manager, "AddCupDialog")
            return dialog
        }
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_add_cup

    private fun onClick(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                if (::mListener.isInitialized) mListener.invoke(selected)
                dismiss()
            }
            R.id.btn_cancel -> {
                // Cancel reports an empty string, so callers must treat "" as no choice.
                if (::mListener.isInitialized) mListener.invoke("")
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Back press and outside touches cannot close it, so the listener always receives a result
        // from one of the two buttons.
        isCancelable = false
        binding.viewModel = mViewModel
        binding.clickHandler = View.OnClickListener { onClick(it) }

        val list = mutableListOf<String>()

        arguments?.getStringArrayList("data")?.let {
            list.addAll(it)
        }
        mViewModel.title.value = arguments?.getString("title") ?: "请选择"

        binding.timeView.setBackgroundResource(0)
        binding.timeView.maskLeftView.setBackgroundResource(R.drawable.bg_time_mask_left_white)
        binding.timeView.maskRightView.setBackgroundResource(R.drawable.bg_time_mask_right_white)
        binding.timeView.setTitleVisibility(View.GONE)
        // Falls back to an empty string if showDialog was given a null default value.
        selected = arguments?.getString("default") ?: ""
        // The picked value is only reported to the listener when OK is pressed
        binding.timeView.setData(
            R.string.single_focus_time, R.string.one_coffee,
            list, selected) {
            selected = it
        }
    }

}
