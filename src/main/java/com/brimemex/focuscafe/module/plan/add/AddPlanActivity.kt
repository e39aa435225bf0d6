/*
 * Lets the user create a plan or edit an existing one on a dialog-styled page, then opens that
 * plan's task list. init reads the plan id extra, picks the page title, binds the shared
 * CreatePlanRequest to the input and icon views, and, for a positive id, asks the view model to
 * fetch the plan; the fetched plan is copied into the request and the views are rebound. Save
 * checks the title and the icon, then calls update when the request holds a positive id and create
 * otherwise. Either success raises the app-wide plan refresh flag, starts TaskOfPlanActivity, sets
 * RESULT_OK and finishes.
 */
package com.brimemex.focuscafe.module.plan.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.databinding2.ActAddPlanBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.utils.ShowGuideUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils

class AddPlanActivity : BaseActivity<ActAddPlanBinding, AddPlanViewModel>() {

    companion object {
        const val EXTRA_PLAN_ID = "params_plan_id"

        fun start(activity: Activity, planId: Long? = null) {
            val fromObj: Any = activity
            // A fragment starts the page from its host activity
            val from = if (fromObj is Fragment) {
                fromObj.requireActivity()
            } else {
                activity
            }
            val intent = Intent(from, AddPlanActivity::class.java)
            if (from !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_PLAN_ID, planId)
            from.startActivity(intent)
        }

        /**
         * The launcher's callback gets RESULT_OK after a successful save or RESULT_CANCELED from
         * the cancel button; any id not above zero leaves the page in create mode.
         */
        fun startForResult(from: Context, launcher: ActivityResultLauncher<Intent>, planId: Long? = null) {
            val intent = Intent(from, AddPlanActivity::class.java)
            intent.putExtra(EXTRA_PLAN_ID, planId)
            launcher.launch(intent)
        }
    }

    private var planDetail: PlanTaskListResult? = null
    /**
     * The same instance is handed to both views and read by checkParams and the save branch, so it
     * is filled in place rather than replaced.
     */
    private var params: CreatePlanRequest = CreatePlanRequest()

    /**
     * Stays -1 when no id was passed; init treats any value of zero or below as create mode.
     */
    private var planId: Long = -1

    override fun likeDialog(): Boolean = true

    override fun getViewLayoutId() = R.layout.act_add_plan

    /**
     * The title is checked before the icon, so when both are empty only the title toast shows;
     * false stops the save.
     */
    private fun checkParams(): Boolean {
        if (params.title.isEmpty()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165Plan\u5185\u5bb9")
            return false
        }
        if (params.icon.isEmpty()) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165Plan\u56fe\u6807")
            return false
        }
        return true
    }

    private fun initData() {
        binding.inputView.bindParams(params)
        binding.iconView.bindParams(this, params)
    }

    private fun observe() {
        // observe runs after fetchPlan is called, but LiveData hands its latest value to a new
        // observer, so a result that arrives first is still delivered.
        viewModel.fetchPlanResult.observe(this) {
            this.planDetail = it
            // Fields are copied into the existing request so the views bound earlier keep pointing
            // at it; setting id is what makes a later save take the update path.
            this.params.apply {
                icon = it.icon
                startDate = it.startDate
                title = it.title
                id = it.id
            }
            initData()
        }
        viewModel.createPlanResult.observe(this) {
            // The create result is the new plan id, so only a value above zero counts as success;
            // 0 or a negative value shows the failure toast and keeps the page open.
            if (it > 0) {
                CApplication.refreshPlanLiveData.value = true
                TaskOfPlanActivity.start(this, it, params.title)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort("\u521b\u5efaPlan\u5931\u8d25")
            }
        }
        viewModel.updatePlanResult.observe(this) {
            if (it) {
                CApplication.refreshPlanLiveData.value = true
                // A null id falls back to 0 here.
                TaskOfPlanActivity.start(this, params.id ?: 0L, params.title)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort("\u4fee\u6539Plan\u5931\u8d25")
            }
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.tv_save -> {
                if (checkParams()) {
                    // A null id counts as 0, so it creates; for example id 12 updates that plan.
                    if ((params.id ?: 0L) > 0) {
                        viewModel.update(params)
                    } else {
                        viewModel.create(params)
                    }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        this.planId = intent.getLongExtra(EXTRA_PLAN_ID, -1)
        binding.planName = getString(
            if (planId > 0) {
                R.string.edit_plan
            } else {
                R.string.create_plan
            }
        )
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener { handleClick(it) }

        // Binding the empty request first makes the views usable at once; a fetched plan rebinds
        // them later through the observer.
        initData()
        if (planId > 0) {
            viewModel.fetchPlan(planId)
        }
        observe()

        ShowGuideUtil.showInputPlanNameTip(this, binding.inputView)
    }
}
