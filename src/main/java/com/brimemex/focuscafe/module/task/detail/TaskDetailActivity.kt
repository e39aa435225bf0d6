/*
 * Shows one task, loaded by the id passed in the intent, and lets the user edit its title,
 * description, start and end date-time, priority, focus and rest durations and coffee count, then
 * save it or start focusing through the view model. Each picker callback changes the task held in
 * taskDetail in place, assigns it back to notify observers, and sets isEditing to true once a
 * value differs from originalTask. isEditing then controls three things: whether leaving asks for
 * confirmation, whether saving runs at all, and whether starting focus first saves with flag 1.
 * The saveResult observer clears isEditing and, for result 1, calls startFocus again so it goes
 * straight to the view model.
 */
package com.brimemex.focuscafe.module.task.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding2.ActTaskDetailBinding
import app.decoration.LengthLimitFilter
import app.util.DateUtil
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.common.SinglePickerDialogFragment
import com.brimemex.focuscafe.common.YMDHMPickerDialogFragment
import com.brimemex.focuscafe.module.task.add.ChoosePriorityDialogFragment
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import java.util.ArrayList
import java.util.Calendar

class TaskDetailActivity : BaseActivity<ActTaskDetailBinding, TaskDetailViewModel>() {

    companion object {
        const val EXTRA_TASK_ID = "params_task_id"
        const val EXTRA_IS_EDIT = "params_is_edit"

        /**
         * Puts the task id and edit flag into the intent. FLAG_ACTIVITY_NEW_TASK is added when the
         * context is not an Activity, because Android requires it to start an activity from a
         * non-Activity context.
         */
        fun start(context: Context, taskId: Long, isEdit: Boolean = false) {
            // context 实际为 Fragment 时改用其宿主 Activity
            val target: Any = context
            val activity = if (target is Fragment) target.requireActivity() else context
            val intent = Intent(activity, TaskDetailActivity::class.java)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_TASK_ID, taskId)
            intent.putExtra(EXTRA_IS_EDIT, isEdit)
            activity.startActivity(intent)
        }

        /**
         * Sends no edit flag, so the screen opens with isEditing false. Starting through the
         * fragment needs no new-task flag.
         */
        fun startFromFragment(fragment: Fragment, taskId: Long) {
            val intent = Intent(fragment.context, TaskDetailActivity::class.java)
            intent.putExtra(EXTRA_TASK_ID, taskId)
            fragment.startActivity(intent)
        }
    }

    /**
     * -1 means no id was passed. onResume only loads a task when the id is above 0.
     */
    private var mTaskId = -1L

    // 选择项：专注时间选择（5分钟-180分钟，5分钟为一个时间单位）
    private val mFocusTimeData: MutableList<String> = ArrayList()
    // 选择项：咖啡杯数选择（1-12）
    private val mCoffeeCountData: MutableList<String> = ArrayList()
    // 选择项：休息时间
    private val mRestTimeData: MutableList<String> = ArrayList()

    override fun getViewLayoutId(): Int = R.layout.act_task_detail

    /**
     * The binding gets the view model and one click listener that sends every click through
     * onClick. observe() is called last, after all listeners are in place.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mTaskId = intent.getLongExtra(EXTRA_TASK_ID, -1)
        mViewModel.isEditing.value = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
        mBinding.viewModel = this.mViewModel
        mBinding.clickListener = View.OnClickListener { onClick(it) }
        // 触摸时清除当前输入焦点
        mBinding.recyclerView.setOnTouchListener { v, _ ->
            v.rootView.findFocus()?.clearFocus()
            // Returning false leaves the touch unconsumed, so the list still scrolls and its
            // children still get clicks.
            false
        }

        mBinding.tvTitle.apply {
            // Limits the title to 50 characters. The filter takes the message string to show when
            // input goes over the limit.
            filters = arrayOf(LengthLimitFilter(50, getString(R.string.task_input_more_than_50)))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The check runs only while not yet editing, so a later edit back to the
                    // original text does not reset isEditing. If originalTask is null, the
                    // comparison is null against a string, so any text change marks the task as
                    // edited.
                    if (mViewModel.isEditing.value == false) {
                        if (mViewModel.originalTask?.content != s.toString()) {
                            mViewModel.isEditing.value = true
                        }
                    }
                }
            })
        }

        mBinding.tvFocusDetailValue.apply {
            // The description gets the same watcher logic as the title, compared against
            // originalTask.detail and capped at 500 characters.
            filters = arrayOf(LengthLimitFilter(500, getString(R.string.task_descrption_input_more_than_500)))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (mViewModel.isEditing.value == false) {
                        if (mViewModel.originalTask?.detail != s.toString()) {
                            mViewModel.isEditing.value = true
                        }
                    }
                }
            })
        }

        // Switches the hint colour depending on whether the description field has focus.
        mBinding.tvFocusDetailValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            mBinding.tvFocusDetailValue.setHintTextColor(getColor(if (hasFocus) R.color.color_BBBFC4 else R.color.color_24304C))
        }
        observe()
    }

    /**
     * Builds the picker labels once. The focus list is 5, 10, … 180 minutes (36 entries, so index
     * i means 5·(i+1) minutes), the rest list is 5, 10 and 15 minutes, and the coffee list is 1 to
     * 12 cups.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 初始化选项
        for (i in 1..12) {
            mCoffeeCountData.add("${i}杯")
        }

        for (i in 5..180 step 5) {
            mFocusTimeData.add("${i}分钟")
        }

        for (i in 5..15 step 5) {
            mRestTimeData.add("${i}分钟")
        }
    }

    private fun observe() {
        // A null task means the load found nothing, so the screen shows a deleted-task toast and
        // closes.
        mViewModel.taskDetail.observe(this, Observer { taskDetail ->
            if (taskDetail == null) {
                ToastUtils.showShort("任务已被删除")
                finish()
            }
        })

        // Any result other than -1, including null, clears isEditing. A result of -1 leaves it
        // set, so the back button still asks for confirmation.
        mViewModel.saveResult.observe(this, Observer { saveMode ->
            if (saveMode == null || saveMode != -1) {
                // Setting the value applies the change at once on the main thread, so isEditing is
                // already false when startFocus runs on the next line.
                mViewModel.isEditing.value = false
            }
            if (saveMode != null && saveMode == 1) {
                startFocus()
            }
        })

        mViewModel.finishEvent.observe(this, Observer {
            if (it) {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        clickBack()
    }

    /**
     * The first when handles actions that are always allowed. For status 1 tasks, the method then
     * returns before the second when, which opens the setting pickers. The two groups use
     * different ids, so each click reaches at most one branch.
     */
    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                clickBack()
            }

            R.id.iv_more -> {
                clickMore()
            }

            R.id.tv_finish -> {
                saveTask(0)
            }

            R.id.tv_start_focus -> {
                startFocus()
            }
        }

        mViewModel.taskDetail.value?.let {
            if (it.status == 1) {
                // 状态为1的任务不可修改以下设置
                return
            }
        }

        when (v.id) {
            R.id.fl_start_time -> {
                clickStartTime()
            }

            R.id.cl_end_time -> {
                clickEndTime()
            }

            R.id.fl_priority -> {
                clickPriority()
            }

            R.id.fl_focus_time -> {
                clickFocusTime()
            }

            R.id.fl_rest_time -> {
                clickRestTime()
            }

            R.id.cl_coffee -> {
                clickCoffeeCount()
            }
        }
    }

    private fun clickBack() {
        // Any isEditing value other than false, null included, shows the discard dialog instead of
        // closing.
        val isEditing = mViewModel.isEditing.value
        if (isEditing == false) {
            finish()
        } else {
            NormalDialog.show(supportFragmentManager) {
                title("确定放弃变更吗?")
                message("")
                positiveButton {
                    label = "确定"
                    setClickListener {
                        this@show.dismiss()
                        finish()
                    }
                }
                negativeButton {
                    label = "取消"
                }
            }
        }
    }

    private fun clickMore() {
        val detail = mViewModel.taskDetail.value
        // 状态为1的任务不提供开始专注
        val startFocusFunc = if (detail != null && detail.status == 1) null else this::startFocus
        val deleteFuc: () -> Unit = {
            NormalDialog.show(supportFragmentManager) {
                title("确定删除该任务吗?")
                message("所有设置的番茄钟提醒将被清除！")
                positiveButton {
                    label = "确定"
                    setClickListener {
                        this@show.dismiss()
                        // Deletion runs only after the user confirms this second dialog.
                        mViewModel.deleteTask(false)
                    }
                }
                negativeButton {
                    label = "取消"
                }
            }
        }
        TaskDetailMoreDialog.show(supportFragmentManager,
            startFocusFunc,
            deleteFuc
        )
    }

    // 开始时间
    private fun clickStartTime() {
        val task = mViewModel.taskDetail.value
        val currentTime: Long
        val initialMinutes: Int?

        if (task?.startDate != null || (task?.startTime ?: -1) != -1) {
            // 解析开始日期为毫秒
            var dateShow = DateUtil.parseDate(task?.startDate)
            if (dateShow == null) {
                dateShow = System.currentTimeMillis()
            }
            currentTime = dateShow
            initialMinutes = task?.startTime
        } else {
            // 未设置开始时间时使用当前时间
            currentTime = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            // Converts the time to minutes since midnight, for example 14:05 gives 14·60+5 = 845.
            initialMinutes = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        }

        YMDHMPickerDialogFragment.show(
            supportFragmentManager, getString(R.string.start_time), currentTime, initialMinutes
        ) { year: String, month: String, day: String, hour: String, minute: String ->
            mViewModel.taskDetail.value?.startDate = "$year-$month-$day"

            try {
                // The picked time is converted to minutes since midnight: 09:30 gives 570. A
                // non-numeric hour or minute stores -1, the same value used for no time set.
                mViewModel.taskDetail.value?.startTime = hour.toInt() * 60 + minute.toInt()
            } catch (e: NumberFormatException) {
                mViewModel.taskDetail.value?.startTime = -1
            }

            // The task was changed in place, which does not notify observers. Assigning the same
            // object again does.
            mViewModel.taskDetail.value = mViewModel.taskDetail.value

            if (mViewModel.isEditing.value == false) {
                // isEditing is set only if the date or the minutes differ from the original.
                // Picking the same values changes nothing.
                if (mViewModel.originalTask?.startDate == mViewModel.taskDetail.value?.startDate && mViewModel.originalTask?.startTime == mViewModel.taskDetail.value?.startTime) {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    // 结束时间
    private fun clickEndTime() {
        // Works the same way as clickStartTime, but reads and writes the end fields.
        val task = mViewModel.taskDetail.value
        val currentTime: Long
        val initialMinutes: Int?

        if (task?.endDate != null || (task?.endTime ?: -1) != -1) {
            // 解析结束日期为毫秒
            var dateShow = DateUtil.parseDate(task?.endDate)
            if (dateShow == null) {
                dateShow = System.currentTimeMillis()
            }
            currentTime = dateShow
            initialMinutes = task?.endTime
        } else {
            // 未设置结束时间时使用当前时间30分钟后
            val calendar = Calendar.getInstance()
            // The default is 30 minutes from now. Calendar.add rolls into the next day when
            // needed, so 23:50 gives the next day with 20 minutes.
            calendar.add(Calendar.MINUTE, 30)
            currentTime = calendar.timeInMillis
            initialMinutes = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        }

        YMDHMPickerDialogFragment.show(
            supportFragmentManager, getString(R.string.end_time), currentTime, initialMinutes
        ) { year: String, month: String, day: String, hour: String, minute: String ->
            mViewModel.taskDetail.value?.endDate = "$year-$month-$day"

            try {
                mViewModel.taskDetail.value?.endTime = hour.toInt() * 60 + minute.toInt()
            } catch (e: NumberFormatException) {
                mViewModel.taskDetail.value?.endTime = -1
            }

            mViewModel.taskDetail.value = mViewModel.taskDetail.value

            if (mViewModel.isEditing.value == false) {
                if (mViewModel.originalTask?.endDate == mViewModel.taskDetail.value?.endDate &&
                    mViewModel.originalTask?.endTime == mViewModel.taskDetail.value?.endTime)
                {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    // 优先级
    private fun clickPriority() {
        // 重要程度
        val task = mViewModel.taskDetail.value
        // With no task loaded, 0 is preselected. checkParams rejects 0 because it requires a
        // priority of at least 1.
        ChoosePriorityDialogFragment.show(
            supportFragmentManager, task?.priority ?: 0
        ) { priority: Int ->
            mViewModel.taskDetail.value?.let {
                it.priority = priority
                mViewModel.taskDetail.value = it
            }
            if (mViewModel.isEditing.value == false) {
                if (mViewModel.originalTask?.priority == mViewModel.taskDetail.value?.priority) {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    // 专注时长
    private fun clickFocusTime() {
        // 当前时长不在列表中时默认选中第一项
        val indexOf = mFocusTimeData.indexOf("${mViewModel.taskDetail.value?.coffeeTime ?: 0}分钟")
        val checkedIndex = if (indexOf == -1) 0 else indexOf

        SinglePickerDialogFragment.show(
            supportFragmentManager, "专注时长", checkedIndex, mFocusTimeData
        ) { position: Int ->
            mViewModel.taskDetail.value?.coffeeTime = mFocusTimeData[position].substringBefore("分钟").toInt()
            mViewModel.taskDetail.value = mViewModel.taskDetail.value
            if (mViewModel.isEditing.value == false) {
                if (mViewModel.originalTask?.coffeeTime == mViewModel.taskDetail.value?.coffeeTime) {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    private fun clickRestTime() {
        // Uses the same label lookup: restTime 10 is at index 1, and any value outside 5, 10 and
        // 15 selects 5.
        val indexOf = mRestTimeData.indexOf("${mViewModel.taskDetail.value?.restTime ?: 0}分钟")
        val checkedIndex = if (indexOf == -1) 0 else indexOf

        SinglePickerDialogFragment.show(
            supportFragmentManager, "休息时长", checkedIndex, mRestTimeData
        ) { position: Int ->
            mViewModel.taskDetail.value?.restTime = mRestTimeData[position].substringBefore("分钟").toInt()
            mViewModel.taskDetail.value = mViewModel.taskDetail.value
            if (mViewModel.isEditing.value == false) {
                if (mViewModel.originalTask?.restTime == mViewModel.taskDetail.value?.restTime) {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    // 咖啡数量
    private fun clickCoffeeCount() {
        // Cup count 3 is at index 2. 0 or any count above 12 selects index 0 (1 cup).
        val indexOf = mCoffeeCountData.indexOf("${mViewModel.taskDetail.value?.leftCount ?: 0}杯")
        val checkedIndex = if (indexOf == -1) 0 else indexOf

        SinglePickerDialogFragment.show(
            supportFragmentManager, "选择咖啡杯数", checkedIndex, mCoffeeCountData
        ) { position: Int ->
            mViewModel.taskDetail.value?.let {
                it.leftCount = mCoffeeCountData[position].substringBefore("杯").toInt()
            }
            mViewModel.taskDetail.value = mViewModel.taskDetail.value
            if (mViewModel.isEditing.value == false) {
                if (mViewModel.originalTask?.leftCount == mViewModel.taskDetail.value?.leftCount) {
                    return@show
                }
                mViewModel.isEditing.value = true
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure: title, priority, then dates. The
     * dates are checked only when both are set, and a date that does not parse counts as 0.
     */
    private fun checkParams(): Boolean {
        // If no task is loaded, the check fails and nothing is saved.
        val task = mViewModel.taskDetail.value ?: return false
        // 任务名
        if (task.content.isEmpty()) {
            ToastUtils.showShort("请输入任务内容")
            return false
        }
        if (task.priority < 1) {
            ToastUtils.showShort("请输入优先级")
            return false
        }
        // 开始日期和结束日期都已设置时才校验
        val sDate = task.startDate ?: return true
        val eDate = task.endDate ?: return true
        // 开始日期不能晚于结束日期
        val sTime = DateUtil.parseDate(sDate) ?: 0L
        val eTime = DateUtil.parseDate(eDate) ?: 0L
        // A start date later than the end date fails, whatever the times are.
        if (sTime > eTime) {
            ToastUtils.showShort("结束时间必须大于开始时间")
            return false
        }
        // On the same date, the minutes are compared only when both times are set. Start 600 and
        // end 600 fails, while 600 and 630 passes.
        if (sTime == eTime && task.startTime != -1 && task.endTime != -1) {
            if (task.startTime >= task.endTime) {
                ToastUtils.showShort("结束时间必须大于开始时间")
                return false
            }
        }
        return true
    }

    /**
     * Flag 0 comes from the finish button and 1 from startFocus. When nothing was edited, no save
     * runs and saveResult does not fire.
     */
    private fun saveTask(flag: Int) {
        if (mViewModel.isEditing.value == false) {  // 未编辑
            return
        }
        if (checkParams()) {
            // The !! cannot fail here, because checkParams returns false when no task is loaded.
            mViewModel.saveTask(mViewModel.taskDetail.value!!.toCreateTaskRequest(), flag)
        }
    }

    private fun startFocus() {
        // 未编辑直接开始专注，否则保存后开始专注
        if (mViewModel.isEditing.value == false) {
            // Focus starts straight away only when there are no unsaved edits. Otherwise the save
            // runs first, and the saveResult observer calls this method again.
            mViewModel.startFocus(this, mTaskId)
        } else {
            // 保存后开始专注
            saveTask(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // The task reloads on every resume, so changes made elsewhere, or a deletion, show up when
        // the user returns to this screen.
        if (mTaskId > 0) {
            mViewModel.loadTask(mTaskId)
        }
    }
}
