/*
 * Hosts the study plan list screen for one plan template id taken from the launching intent. start
 * builds that intent and adds the new-task flag when the context is not an Activity. init reads
 * the id back, sets a light, transparent status bar, binds the view model and click handler, and
 * adds a StudyPlanListFragment for that id to the container.
 */
package com.brimemex.focuscafe.module.plan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActStudyPlanListBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils

class StudyPlanActivity : BaseActivity<ActStudyPlanListBinding, StudyPlanViewModel>() {

	//	=======================参数===========================================
	private var planTemplateId: Long = 0

	private fun onClick(view: View) {
		when (view.id) {
			R.id.iv_left -> {
				finish()
			}
		}
	}

	override fun init(savedInstanceState: Bundle?) {
		BarUtils.setStatusBarLightMode(this, true)
		BarUtils.transparentStatusBar(this)
		planTemplateId = intent.getLongExtra(EXTRA_PARAMS_ID, 0)
		// getLongExtra returns 0 when the extra is absent, so 0 is treated as a missing id; a
		// short toast is shown and finish is requested.
		if (planTemplateId == 0L) {
			ToastUtils.showShort("id不存在")
			finish()
		}
		binding.setVm(viewModel)
		binding.setClick {
			onClick(it)
		}
		FragmentUtils.add(supportFragmentManager, StudyPlanListFragment.newInstance(planTemplateId), binding.flContainer.id)
	}

	override fun getViewLayoutId(): Int {
		return R.layout.act_study_plan_list
	}

	companion object {
		const val EXTRA_PARAMS_ID = "params_id"

		fun start(context: Context, id: Long) {
			val actualContext = if (context is Fragment) {
				context.requireActivity()
			} else {
				context
			}
			val intent = Intent(actualContext, StudyPlanActivity::class.java)
			if (actualContext !is Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			intent.putExtra(EXTRA_PARAMS_ID, id)
			actualContext.startActivity(intent)
		}
	}

}
