/*
 * Shows a compact form for creating a new task or editing an existing one, then starts focusing on
 * it. The intent may carry a TaskDetail (edit mode) and a coffee time, and init turns these into
 * one shared CreateTaskRequest filled with defaults. The content and coffee-count views receive
 * that request, and changes to it re-check the start button. On submit the view model creates or
 * updates the task. Its result LiveData then saves defaults if asked, shows a toast and starts
 * focus, and finishEvent closes the screen.
 */
package com.brimemex.focuscafe.module.task.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding2.SimpleAddTaskBinding
import app.util.PreferenceHelper
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.blankj.utilcode.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SimpleAddTaskActivity : BaseActivity<SimpleAddTaskBinding, AddTaskViewModel>() {
    private var taskDetail: TaskDetail? = null
    /**
     * Starts empty for a new task and is replaced by the converted TaskDetail when editing. The
     * views set up in init get this instance, and it is what gets submitted.
     */
    private var params: CreateTaskRequest = CreateTaskRequest()

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // -1 means no coffee time was supplied; it is checked later for new tasks only.
        val coffeeTime = intent.getIntExtra(EXTRA_COFFEE_TIME, -1)
        taskDetail = intent.getSerializableExtra(EXTRA_TASK_DETAIL) as? TaskDetail
        taskDetail?.let {
            params = it.toCreateTaskRequest()
        }
        // A non-null taskId means edit mode; the same test picks defaults, update versus create,
        // and which id starts focus.
        if (params.taskId != null) {
            mBinding.title = getString(R.string.edit_task)
        } else {
            mBinding.title = getString(R.string.create_task)
        }

        if (params.taskId == null) {
            // Start time is minutes since midnight, so 14:30 gives 14 * 60 + 30 = 870. With
            // today's date or no date, the start time is the current minute. With another date it
            // is 480, which is 8:00.
            val formatNow = SimpleDateFormat("yyyy-MM-dd").format(Date())
            if (null == params.startDate || params.startDate!! == formatNow) {
                params.startDate = formatNow
                val calendar = Calendar.getInstance()
                val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                params.startTime = now
            } else {
                if (params.startDate != formatNow) {
                    params.startTime = 480 // 8:00 起始
                }
            }
        }
        // A null or zero count is raised to 1 so a fresh form can pass both the button check and
        // checkParams.
        if (params.coffeeCount == null || params.coffeeCount == 0) {
            params.coffeeCount = 1
        }

        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { dispatchClick(it) }
        mBinding.contentView.setParams(params)
        mBinding.coffeeCountView.setParams(this, params)
        observe()

        // New tasks take the coffee time from the extra, or from the stored default when none was
        // passed. Rest time always comes from the stored default. refresh is needed because these
        // values are set after setParams.
        if (params.taskId == null) {
            if (coffeeTime == -1) {
                params.coffeeTime = PreferenceHelper.getSharedPrefs(true).getInt("default_coffee_time")
            } else {
                params.coffeeTime = coffeeTime
            }
            params.restTime = PreferenceHelper.getSharedPrefs(true).getInt("default_rest_time")
            mBinding.coffeeCountView.refresh()
        }
        updateStartButton()
        mBinding.contentView.aetContent.requestFocus()
    }

    private fun updateStartButton() {
        // Disabled state keeps the background visible at 255 * 30 / 100 = 76 alpha, using integer
        // division.
        val enable = params.content.isNotEmpty() && (params.coffeeCount ?: 0) > 0
        mBinding.tvStartFocus.isEnabled = enable
        mBinding.tvStartFocus.background = mBinding.tvStartFocus.background.apply {
            alpha = if (enable) 255 else 255 * 30 / 100
        }
    }

    /**
     * Re-checks at submit time. Only a null or zero count is rejected.
     */
    private fun checkParams(): Boolean {
        if (params.content.isEmpty()) {
            ToastUtils.showShort("请输入任务内容")
            return false
        }
        if ((params.coffeeCount ?: 0) == 0) {
            ToastUtils.showShort("请选择咖啡杯数")
            return false
        }
        return true
    }

    override fun shouldFitSystemWindows(): Boolean = true

    override fun getViewLayoutId() = R.layout.act_simple_add_task

    private fun observe() {
        // Every change notified by params re-evaluates the start button.
        params.addObserver { _, _ -> updateStartButton() }
        // If defaultConfig is set, the current coffee and rest times become the defaults read by
        // init for later new tasks. Focus starts with the id of the created task.
        mViewModel.createTaskResult.observe(this, object : Observer<TaskItem> {
            override fun onChanged(item: TaskItem?) {
                item?.let {
                    if (params.defaultConfig) {
                        PreferenceHelper.getSharedPrefs(true).put("default_coffee_time", params.coffeeTime)
                        PreferenceHelper.getSharedPrefs(true).put("default_rest_time", params.restTime)
                    }
                    ToastUtils.showShort("创建任务成功")
                    mViewModel.startFocus(this@SimpleAddTaskActivity, it.id)
                }
            }
        })
        // An edited task already has its id, so focus uses params.taskId rather than the returned
        // item.
        mViewModel.updateTaskResult.observe(this, object : Observer<TaskItem> {
            override fun onChanged(item: TaskItem?) {
                item?.let {
                    if (params.defaultConfig) {
                        PreferenceHelper.getSharedPrefs(true).put("default_coffee_time", params.coffeeTime)
                        PreferenceHelper.getSharedPrefs(true).put("default_rest_time", params.restTime)
                    }
                    ToastUtils.showShort("修改任务成功")
                    mViewModel.startFocus(this@SimpleAddTaskActivity, params.taskId)
                }
            }
        })
        mViewModel.finishEvent.observe(this, object : Observer<Boolean> {
            override fun onChanged(b1: Boolean?) {
                // Closes only on an explicit true; false or null leave the screen open.
                if (b1 == true) {
                    this@SimpleAddTaskActivity.finish()
                }
            }

        })
    }

    private fun dispatchClick(view: View) {
        when (view.id) {
            R.id.tv_start_focus -> {
                if (checkParams()) {
                    if (params.taskId != null) {
                        mViewModel.updateTask(params)
                    } else {
                        mViewModel.createTask(params)
                    }
                }
            }
            R.id.tv_more -> {
                // Hands the current request to the full editor and closes this screen so only one
                // form remains.
                AddTaskActivity.startWithRequest(this, params)
                finish()
            }
            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_TASK_DETAIL = "params_task_detail"
        const val EXTRA_COFFEE_TIME = "params_coffee_time"

        fun start(context: Context, detail: TaskDetail? = null) {
            // A Fragment is resolved to its host activity. A context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            val activity: Context = if ((context as Any) is Fragment) {
                (context as Fragment).requireActivity()
            } else context
            val intent = Intent(activity, SimpleAddTaskActivity::class.java)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_TASK_DETAIL, detail)
            activity.startActivity(intent)
        }

        /**
         * coffeeTime only prefills a new task. When the detail carries a taskId, init ignores it.
         */
        fun startWithCoffeeTime(
            context: Context,
            coffeeTime: Int? = null,
            detail: TaskDetail? = null
        ) {
            val activity: Context = if ((context as Any) is Fragment) {
                (context as Fragment).requireActivity()
            } else context
            val intent = Intent(activity, SimpleAddTaskActivity::class.java)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_COFFEE_TIME, coffeeTime)
            intent.putExtra(EXTRA_TASK_DETAIL, detail)
            activity.startActivity(intent)
        }
    }
}
