package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.SinglePickerDialogBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * Bottom sheet with one wheel of text items; the callback receives the position confirmed.
 */
class SinglePickerDialogFragment : BaseDialog<SinglePickerDialogBinding, BaseDialogViewModel>() {

    private var mTitle: String? = null
    private val mData = mutableListOf<String>()
    private var mSelectedIndex = 0
    private var mCallBack: ((Int) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_single_picker

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickListener { onClick(it) }
        mBinding.titleText.text = mTitle
        mBinding.wheelPicker.setData(mData)
        mBinding.wheelPicker.setOnItemSelectedListener { _, _, position -> mSelectedIndex = position }
        mBinding.wheelPicker.setCurrentItem(mSelectedIndex, false)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            val windowParams = attributes
            windowParams.x = 0
            windowParams.y = 0
            windowParams.width = -1
            windowParams.height = -2
            attributes = windowParams
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismissAllowingStateLoss()
            R.id.tv_confirm -> {
                if (mSelectedIndex in mData.indices) {
                    mCallBack?.invoke(mSelectedIndex)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            checkedIndex: Int,
            data: List<String>,
            callBack: ((Int) -> Unit)? = null,
        ) {
            val dialog = SinglePickerDialogFragment()
            dialog.mTitle = title
            dialog.mData.addAll(data)
            dialog.mSelectedIndex = checkedIndex
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, SinglePickerDialogFragment::class.java.simpleName)
        }
    }
}
