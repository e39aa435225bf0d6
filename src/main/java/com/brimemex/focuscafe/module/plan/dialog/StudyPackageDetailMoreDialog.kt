/*
 * A bottom action sheet offering "start over", "share" and "cancel" on a study package detail
 * screen. The static show() replaces any visible copy of the sheet and hands the new one a
 * callback. onStart() pins the window to the bottom edge at full width. init() routes every click
 * through one listener that picks the action by view id.
 */
package com.brimemex.focuscafe.module.plan.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogStudyPackageDetailMoreBinding
import com.brimemex.focuscafe.utils.init.dfga.DfgaUtil
import app.logging.Logger2

class StudyPackageDetailMoreDialog : BaseDialog<DialogStudyPackageDetailMoreBinding, BaseDialogViewModel>() {
	companion object {
		/**
		 * Any sheet already registered under the class-name tag is dismissed first, so repeated
		 * calls never stack copies. If that lookup fails, the error is only logged and the new
		 * sheet is still shown.
		 */
		fun show(fragmentManager: FragmentManager, callback: CallBack?) {
			try {
				val fragment = fragmentManager.findFragmentByTag(StudyPackageDetailMoreDialog::class.java.simpleName)
				if (fragment is StudyPackageDetailMoreDialog) {
					fragment.dismissAllowingStateLoss()
				}
			} catch (e: Exception) {
				Logger2.error(e.message)
			}

			val dialog = StudyPackageDetailMoreDialog()
			dialog.mCallback = callback
			dialog.show(fragmentManager, StudyPackageDetailMoreDialog::class.java.simpleName)
		}
	}

	/**
	 * Set only by show(). The safe calls below mean that while it is null, the action rows just
	 * dismiss the sheet.
	 */
	private var mCallback: CallBack? = null

	private fun onClick(view: View) {
		when (view.id) {
			R.id.tv_start_over -> {
				DfgaUtil.uploadEvent("android_template_afresh_click")
				// The callback runs before dismiss(), so the caller reacts while the sheet is
				// still attached.
				mCallback?.onStartOver()
				dismiss()
			}
			R.id.tv_share -> {
				mCallback?.onShare()
				dismiss()
			}
			R.id.tv_cancel -> {
				dismiss()
			}
		}
	}

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_study_package_detail_more
    }

	/**
	 * The window exists once super.onStart() has run. Bottom-left gravity, zero offsets and
	 * MATCH_PARENT width make it a full-width strip along the bottom, with height fitting the
	 * content. The !! throws if the fragment has no dialog.
	 */
	override fun onStart() {
		super.onStart()
		val window = dialog!!.window!!

		window.setGravity(Gravity.BOTTOM or Gravity.LEFT)

		val attributes = window.attributes
		attributes.x = 0
		attributes.y = 0
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
		window.attributes = attributes
	}

    override fun init(savedInstanceState: Bundle?) {
        binding.clickListener = View.OnClickListener { onClick(it) }
    }

	interface CallBack {
		fun onStartOver()
		fun onShare()
	}
}
