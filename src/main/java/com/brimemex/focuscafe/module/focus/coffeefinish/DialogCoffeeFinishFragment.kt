/*
 * Shows the end-of-session coffee dialog and lets the user either close it or move on to sharing.
 * showDialog stores the session time and total time in the arguments, and init hands them to the
 * view model's initTime. The share button first asks for storage permissions. Only when they are
 * granted does it open DialogCoffeeShareFragment and close this dialog.
 */
package com.brimemex.focuscafe.module.focus.coffeefinish

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.blankj.utilcode.util.ToastUtils

import com.permissionx.guolindev.PermissionX

import app.databinding2.DialogCoffeeFinishBinding

class DialogCoffeeFinishFragment :
    BaseDialog<DialogCoffeeFinishBinding, DialogCoffeeFinishViewModel>() {

    companion object {
        fun showDialog(
            manager: FragmentManager,
            time: Int,
            timeAll: Int,
            tag: String = "DialogCoffeeFinishFragment"
        ): DialogCoffeeFinishFragment {
            val fragment = DialogCoffeeFinishFragment()
            val bundle = Bundle()
            bundle.putInt("time", time)
            bundle.putInt("timeall", timeAll)
            fragment.arguments = bundle
            fragment.show(manager, tag)
            return fragment
        }
    }

    override fun getViewLayoutId(): Int = R.layout.dialog_frag_coffee_finish

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        binding.clickListener = View.OnClickListener {
            onClick(it)
        }

        // Relies on the bundle set by showDialog. A dialog created without arguments throws here,
        // and missing keys read as 0.
        mViewModel.initTime(arguments!!.getInt("time"), arguments!!.getInt("timeall"))
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_rest -> {
                dismiss()
            }

            R.id.btn_share -> {
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .request { granted, _, _ ->
                        if (granted) {
                            gotoShare()
                        } else {
                            ToastUtils.showShort("存储权限未授予")
                        }
                    }
            }

        }
    }

    private fun gotoShare() {
        // Both time_this and time_today are read with !!, so they must be non-null by the time
        // share is pressed.
        DialogCoffeeShareFragment.show(
            parentFragmentManager,
            mViewModel.time_this.value!!,
            mViewModel.time_today.value!!
        )
        // This runs from the asynchronous permission callback, possibly after state is saved. So
        // it tolerates state loss, unlike the plain dismiss() used for the rest button.
        dismissAllowingStateLoss()
    }
}
