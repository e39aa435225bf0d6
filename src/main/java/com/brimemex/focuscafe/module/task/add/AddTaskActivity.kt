/*
 * Shows a form for creating or editing a task, with a single CreateTaskRequest at its centre. The
 * companion starters put that request and a start-focus flag into the intent. init reads them,
 * fills in defaults for a new task, and hands the request to every field view. For an existing
 * task outside focus mode, it asks the view model for the task's details, and that reply replaces
 * the request and binds the views again. On save, checkParams validates the request, then the view
 * model creates or updates the task; observers then store defaults, show a toast, and either start
 * focus or finish.
 */
package com.brimemex.focuscafe.module.task.add

import app.common.net.getGson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.AddTaskBinding2
import app.util.DateUtil
import app.util.PreferenceHelper
import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.blankj.utilcode.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddTaskActivity : BaseActivity<AddTaskBinding2, AddTaskViewModel>() {

    companion object {
        const val EXTRA_PARAMS_REQUEST = "params_request"
        const val EXTRA_START_FOCUS = "params_start_focus"

        /**
         * REQUEST_CODE_EDIT is sent only by startForResult. RESULT_CODE_SAVED is set only after a
         * successful create outside focus mode; the update path finishes without setting a result.
         */
        const val REQUEST_CODE_EDIT = 1099
        const val RESULT_CODE_SAVED = 1100

        /**
         * Passes the caller's request through unchanged with start-focus set to true, so the save
         * button shows the start-focus label, a coffee count becomes required, and saving goes on
         * into a focus session.
         */
        fun startWithRequest(context: Context, request: CreateTaskRequest) {
            val activity = if (context is Fragment) {
                context.requireActivity()
            } else {
                context
            }
            val intent = Intent(activity, AddTaskActivity::class.java)
            if (activity !is Activity) {
                // Starting from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_PARAMS_REQUEST, request)
            intent.putExtra(EXTRA_START_FOCUS, true)
            activity.startActivity(intent)
        }

        /**
         * Builds a fresh request from the given ids. A null taskId means create mode, and
         * startDate becomes the preset start date that init checks against today.
         */
        fun startForTask(
            context: Context,
            taskId: Long? = null,
            planId: Long? = null,
            startDate: String? = null
        ) {
            val activity = if (context is Fragment) {
                context.requireActivity()
            } else {
                context
            }
            val intent = Intent(activity, AddTaskActivity::class.java)
            if (activity !is Activity) {
                // Starting from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val request = CreateTaskRequest()
            request.taskId = taskId
            request.planId = planId
            request.startDate = startDate
            intent.putExtra(EXTRA_PARAMS_REQUEST, request)
            intent.putExtra(EXTRA_START_FOCUS, false)
            activity.startActivity(intent)
        }

        /**
         * The caller's onActivityResult receives REQUEST_CODE_EDIT. No new-task flag is added here
         * because the context is always an Activity.
         */
        fun startForResult(
            context: Activity,
            taskId: Long? = null,
            planId: Long? = null,
            startDate: String? = null
        ) {
            val intent = Intent(context, AddTaskActivity::class.java)
            val request = CreateTaskRequest()
            request.taskId = taskId
            request.planId = planId
            request.startDate = startDate
            intent.putExtra(EXTRA_PARAMS_REQUEST, request)
            intent.putExtra(EXTRA_START_FOCUS, false)
            context.startActivityForResult(intent, REQUEST_CODE_EDIT)
        }
    }

    private var taskDetail: TaskDetail? = null
    /**
     * This flag sets the save button label, whether checkParams requires a coffee count, and what
     * happens after a successful save.
     */
    private var startFocus: Boolean = false
    /**
     * Starts as an empty request. It is replaced by the intent's request in init and later by the
     * loaded task detail.
     */
    private var params: CreateTaskRequest = CreateTaskRequest()

    /**
     * Checks the rules in order and stops at the first one that fails, showing one toast and
     * returning false. Nothing is sent to the view model unless every rule passes.
     */
    private fun checkParams(): Boolean {
        if (params.content.isEmpty()) {
            ToastUtils.showShort("请输入任务内容")
            return false
        }
        if (params.priority < 1) {
            ToastUtils.showShort("请输入优先级")
            return false
        }
        // A date that cannot be parsed counts as 0L. So an unreadable start date never blocks
        // saving, while an unreadable end date with a valid start is rejected.
        if (params.startDate != null && params.endDate != null) {
            val start = DateUtil.parseDate(params.startDate) ?: 0L
            val end = DateUtil.parseDate(params.endDate) ?: 0L
            if (start > end) {
                ToastUtils.showShort("结束时间必须大于开始时间")
                return false
            }
            // Times are minutes of the day and are compared only when both dates match and both
            // times are set and not -1. For example, a start of 600 with an end of 540 on the same
            // day is rejected, and so are equal times.
            if (start == end && params.startTime != null && params.endTime != null && params.startTime != -1 && params.endTime != -1) {
                if ((params.startTime ?: -1) >= (params.endTime ?: -1)) {
                    ToastUtils.showShort("结束时间必须大于开始时间")
                    return false
                }
            }
        }
        if (params.repeatTaskType == 1 || params.repeatTaskType == 2 || params.repeatTaskType == 3) {
            if (params.repeatTaskStartDate == null) {
                ToastUtils.showShort("重复周期开始时间不能为空")
                return false
            }
            if (params.repeatTaskEndDate == null) {
                ToastUtils.showShort("重复周期结束时间不能为空")
                return false
            }
            // The limit is the repeat start plus one year minus one day; a start on the 10th of a
            // month gives the 9th of that month a year later. The end date is then checked against
            // this limit with DateUtil.daysBetween.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateUtil.parseDate(params.repeatTaskStartDate) ?: 0L
            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.DATE, -1)
            if (DateUtil.daysBetween(
                    params.repeatTaskEndDate!!,
                    SimpleDateFormat("yyyy-MM-dd").format(Date(calendar.timeInMillis))
                ) < 0
            ) {
                ToastUtils.showShort("重复周期不能超过1年")
                return false
            }
            // Repeat types 2 and 3 need repeatTaskParam to hold a JSON array of integers.
            // Malformed JSON leaves weekList null and is rejected the same way as an empty array.
            if (params.repeatTaskType == 2 || params.repeatTaskType == 3) {
                var weekList: MutableList<Int>? = null
                try {
                    weekList = getGson().fromJson<ArrayList<Int>>(
                        params.repeatTaskParam, object : TypeToken<ArrayList<Int>>() {}.type
                    )
                } catch (e: Exception) {
                }
                if (weekList.isNullOrEmpty()) {
                    ToastUtils.showShort("未选择重复天数")
                    return false
                }
            }
        }
        // A null or zero coffee count is rejected only in focus mode.
        if (startFocus) {
            if ((params.coffeeCount
                    ?: 0) == 0
            ) {
                ToastUtils.showShort("咖啡杯数不能为空")
                return false
            }
        }
        return true
    }

    /**
     * Every view is given the same params object. This must run again whenever params is replaced,
     * so that the views get the new instance.
     */
    private fun bindParamsToViews() {
        binding.contentView.setParams(params)
        binding.descriptionView.setParams(params)
        binding.priorityView.setParams(params)
        binding.timeView.bindData(supportFragmentManager, params)
        binding.repeatView.bindData(supportFragmentManager, params)
        binding.propsView.setParams(params)
        binding.coffeeCountView.setParams(this, params)
    }

    private fun observeViewModel() {
        viewModel.createResult.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first created task is used, and its id is what gets passed to
                // startFocus.
                val task = it[0]
                // Stores the coffee and rest times under the keys that init reads back when a new
                // task is created.
                if (params.defaultConfig) {
                    PreferenceHelper.getSharedPrefs(true).put("default_coffee_time", params.coffeeTime)
                    PreferenceHelper.getSharedPrefs(true).put("default_rest_time", params.restTime)
                }
                ToastUtils.showShort("创建任务成功")
                if (startFocus) {
                    viewModel.startFocus(this@AddTaskActivity, task.id)
                } else {
                    setResult(RESULT_CODE_SAVED)
                    finish()
                }
            }
        }
        viewModel.updateResult.observe(this) {
            if (it != null) {
                if (params.defaultConfig) {
                    PreferenceHelper.getSharedPrefs(true).put("default_coffee_time", params.coffeeTime)
                    PreferenceHelper.getSharedPrefs(true).put("default_rest_time", params.restTime)
                }
                ToastUtils.showShort("修改任务成功")
                if (startFocus) {
                    // Uses the id from the request, not anything from the update result.
                    viewModel.startFocus(this@AddTaskActivity, params.taskId)
                } else {
                    finish()
                }
            }
        }
        viewModel.taskDetailResult.observe(this) {
            // A null detail is treated as a deleted task, so the screen closes instead of showing
            // an empty form.
            if (it == null) {
                ToastUtils.showShort("任务已被删除")
                finish()
            } else {
                // Replaces the intent's request entirely, so the values filled in by init are
                // lost; the coffee count is normalised again just below.
                params = it.toCreateTaskRequest()
                this@AddTaskActivity.taskDetail = it
                if (params.coffeeCount != null) {
                    if (params.coffeeCount == 0) {
                        params.coffeeCount = 1
                    }
                } else {
                    params.coffeeCount = 1
                }
                bindParamsToViews()
            }
        }
        // Closes the screen only when deleteResult delivers true.
        viewModel.deleteResult.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // A missing extra, or one of another type, keeps the empty default request, which puts the
        // screen in create mode.
        val paramsRequest = intent.getSerializableExtra(EXTRA_PARAMS_REQUEST)
        if (paramsRequest is CreateTaskRequest) {
            this.params = paramsRequest
        }
        this.startFocus = intent.getBooleanExtra(EXTRA_START_FOCUS, false)
        binding.description = getString(if (this.params.taskId != null) R.string.edit_task else R.string.create_task)
        binding.title = getString(if (startFocus) R.string.start_focus else R.string.save)
        // Defaults are applied only in create mode. An existing task gets its values from the
        // extra or from the loaded detail.
        if (params.taskId == null) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val today = format.format(Date())
            if (params.startDate != null && params.startDate != today) {
                if (params.startDate != today) {
                    // 08:00, in minutes of the day
                    params.startTime = 8 * 60
                }
            } else {
                // With no preset date, or a preset of today, the start time is the current minute
                // of the day; for example, 14:35 gives 14*60+35 = 875.
                params.startDate = today
                val calendar = Calendar.getInstance()
                params.startTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(
                    Calendar.MINUTE
                )
            }
            // The repeat window defaults to the start date through 20 days later. If the start
            // date cannot be parsed, the current time is used as the base.
            val startDate = params.startDate
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateUtil.parseDate(startDate) ?: System.currentTimeMillis()
            calendar.add(Calendar.DATE, 20)
            val endDate = SimpleDateFormat("yyyy-MM-dd").format(Date(calendar.timeInMillis))
            params.repeatTaskStartDate = startDate
            params.repeatTaskEndDate = endDate
        }
        // A null or zero coffee count becomes 1; any other value is left as it is.
        if (params.coffeeCount != null) {
            if (params.coffeeCount == 0) {
                params.coffeeCount = 1
            }
        } else {
            params.coffeeCount = 1
        }
        binding.viewModel = viewModel
        binding.clickHandler = View.OnClickListener { handleClick(it) }
        setViewsClickable(binding.saveText)

        bindParamsToViews()
        // In focus mode an existing task is not reloaded, so the request passed in is used as
        // given. A new task in either mode takes the stored coffee and rest times. The two views
        // that show them are bound again because params changed after bindParamsToViews.
        if (!startFocus) {
            if (params.taskId != null) {
                viewModel.loadTaskDetail(params.taskId!!)
            } else {
                params.coffeeTime = PreferenceHelper.getSharedPrefs(true).getInt("default_coffee_time")
                params.restTime = PreferenceHelper.getSharedPrefs(true).getInt("default_rest_time")
                binding.propsView.setParams(params)
                binding.coffeeCountView.setParams(this, params)
            }
        } else {
            if (params.taskId == null) {
                params.coffeeTime = PreferenceHelper.getSharedPrefs(true).getInt("default_coffee_time")
                params.restTime = PreferenceHelper.getSharedPrefs(true).getInt("default_rest_time")
                binding.propsView.setParams(params)
                binding.coffeeCountView.setParams(this, params)
            }
        }
        // Observers are registered last, after the detail request has been started.
        observeViewModel()
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                finish()
            }

            // An existing task is updated and a new task is created. A failed check only shows its
            // toast and leaves the form open.
            R.id.tv_save -> {
                if (checkParams()) {
                    if (params.taskId != null) {
                        viewModel.updateTask(params)
                    } else {
                        viewModel.createTask(params)
                    }
                }
            }
        }
    }

    override fun likeDialog(): Boolean = true

    override fun getViewLayoutId(): Int {
        return R.layout.act_add_task
    }
}
