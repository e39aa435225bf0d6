/*
 * Shows the tasks of one plan, opened through start with the plan id, name and source flag put
 * into the intent extras. init builds a click-aware adapter, registers the observers and then
 * hands the intent to the view model, which publishes rows through mDates; each emission is diffed
 * against the adapter's current rows with TaskDiffCallback. Row clicks open a task, fold the
 * finished section, toggle completion after a short animation or start a task, and long presses
 * offer edit and delete. Plan edits, reload requests, task change events and a successful clock-in
 * result all lead back to mViewModel.getData.
 */
package com.brimemex.focuscafe.module.plan.taskofplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.CApplication
import app.click.clickDelayInternal
import com.brimemex.focuscafe.common.YMDPickerDialogFragment
import app.databinding2.TaskOfPlanActivityBinding
import com.brimemex.focuscafe.module.clock.ClockCalendarActivity
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailDeleteDialog
import app.task.list.TaskDiffCallback
import app.task.list.item.FinishedTitleItem
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import com.brimemex.focuscafe.utils.BitmapUtil
import app.util.PopupMenuHelper
import app.util.DateUtil
import com.brimemex.focuscafe.utils.ShowGuideUtil
import app.util.dpToPx
import app.util.animRotation
import app.util.gone
import app.util.visible
import app.decoration.BottomSpacingDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import app.ui.binding2.ListItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import java.lang.ref.SoftReference

class TaskOfPlanActivity : BaseActivity<TaskOfPlanActivityBinding, TaskOfPlanViewModel>() {

    companion object {
        const val EXTRA_PLAN_ID = "planId"
        const val EXTRA_PLAN_NAME = "planName"
        const val EXTRA_PLAN_SOURCE = "planSource"
        /**
         * Height in dp that setTopBg adds to the status bar height to get the crop height of the
         * header background.
         */
        const val TOP_BG_HEIGHT = 44f

        /**
         * The fragment branch substitutes the host activity when the object passed is a Fragment.
         * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context, planId: Long, planName: String, planSource: Boolean = false) {
            val ctx = context.let {
                if ((it as Any) is Fragment) {
                    (it as Fragment).requireActivity()
                } else {
                    it
                }
            }
            val intent = Intent(ctx, TaskOfPlanActivity::class.java)
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_PLAN_ID, planId)
            intent.putExtra(EXTRA_PLAN_NAME, planName)
            intent.putExtra(EXTRA_PLAN_SOURCE, planSource)
            ctx.startActivity(intent)
        }
    }

    /**
     * Passed to ClockCalendarActivity.startForResult and matched in onActivityResult, where a
     * RESULT_OK answer triggers a reload.
     */
    private val REQUEST_CDOE = 1001

    var mAdapter: SimpleBindingAdapterWithClick? = null
    /**
     * Latest AppBarLayout offset, zero when fully expanded and negative while collapsing; it
     * becomes the top padding of moreIcon.
     */
    private var mVerticalOffset = 0

    override fun getViewLayoutId(): Int {
        return R.layout.act_task_of_plan
    }

    /**
     * The adapter is created before initObserver because the mDates observer dereferences mAdapter
     * with !!, and the observers are registered before mViewModel.init so its first published list
     * reaches an adapter that is already attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.let {
            it.viewModel = mViewModel
            it.clickHandler = View.OnClickListener { v -> onClick(v) }
        }
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            val list = ArrayList<ListItem>()
            // The !! requires mDates to hold a value when the activity is created, otherwise this
            // throws.
            list.addAll(mViewModel.mDates.value!!)
            // Item clicks pass through clickDelayInternal on the clicked view before reaching
            // onItemClick.
            setOnItemClick { position, v ->
                v.clickDelayInternal({
                    onItemClick(position, v)
                })
            }
            setOnItemLongClick { position, v ->
                val t = data[position]
                if (t is TaskItem) {
                    // Tasks with status 0 get two menu entries, mapped to edit (0) and delete (1);
                    // any other status gets only delete (0). The menu callback's position is the
                    // menu index, not the adapter position.
                    if (t.status == 0) {
                        PopupMenuHelper.show(this@TaskOfPlanActivity, v, arrayOf("编辑", "删除")) { _, position ->
                            when (position) {
                                0 -> {
                                    gotoTaskEdit(t)
                                }

                                1 -> {
                                    deleteItem(t)
                                }
                            }
                        }
                    } else {
                        PopupMenuHelper.show(this@TaskOfPlanActivity, v, arrayOf("删除")) { _, position ->
                            when (position) {
                                0 -> {
                                    deleteItem(t)
                                }
                            }
                        }
                    }
                }
            }
        }
        mBinding.taskList.let {
            it.withLinearLayoutManager(this).setAdapter(mAdapter)
            // Keeps a second BottomSpacingDecoration from stacking spacing if init runs again on
            // the same list.
            if (it.itemDecorationCount == 0)
                it.addItemDecoration(BottomSpacingDecoration(dpToPx(12f)))
        }

        initObserver()
        mViewModel.init(intent, savedInstanceState)

        ShowGuideUtil.showAddTaskTip(this, mBinding.rightIcon)
    }

    /**
     * Repeating tasks go through TaskDetailDeleteDialog, whose result is forwarded as the second
     * argument of deleteTask; other tasks get a plain confirmation whose positive button dismisses
     * the dialog and then deletes.
     */
    private fun deleteItem(item: TaskItem) {
        fun delete() {
            mViewModel.deleteTask(item)
        }
        if (item.repeatTask == true) {
            TaskDetailDeleteDialog.show(supportFragmentManager) {
                mViewModel.deleteTask(item, it)
            }
        } else {
            NormalDialog.show(supportFragmentManager) {
                title(this@TaskOfPlanActivity.getString(R.string.task_delete_alert))
                message(this@TaskOfPlanActivity.getString(R.string.task_delete_alert_desc))
                positiveButton {
                    label = "确定"
                    setClickListener {
                        this@show.dismiss()
                        delete()
                    }
                }
                negativeButton {
                    label = "取消"
                }
            }
        }
    }

    /**
     * Positions outside the adapter's current data are ignored, since the list may have changed
     * between the tap and the debounced callback.
     */
    private fun onItemClick(position: Int, view: View) {
        if (position < 0) return
        if (position >= (mAdapter?.data?.size ?: 0)) return

        // A negative id, such as View.NO_ID (-1), means the row itself was clicked rather than a
        // child with an id.
        if (view.id < 0) {
            when (val item = mAdapter?.data?.get(position)) {
                is TaskItem -> {
                    gotoTaskDetail(item)
                }

                is FinishedTitleItem -> {
                    val iv_arrow = view.findViewById<ImageView>(R.id.iv_arrow)
                    // Folded rows rotate the arrow from -90 to 0 and call refreshAll(false);
                    // unfolded rows rotate from 0 to -90 and call refreshAll(true).
                    if (item.folded) {
                        iv_arrow.animRotation(-90f, 0f)
                    } else {
                        iv_arrow.animRotation(0f, -90f)
                    }
                    mViewModel.refreshAll(!item.folded)
                }
            }
            return
        }

        when (view.id) {
            R.id.cb_finished -> {
                val lav = view.findViewById<LottieAnimationView>(R.id.lav)
                // Progress 0 plays the check animation forward; any other progress plays it
                // backward at speed -1 toward the start.
                if (lav.progress == 0f) {
                    lav.speed = 1f
                    lav.playAnimation()
                } else {
                    lav.speed = -1f
                    lav.playAnimation()
                }
                // Assumes only TaskItem rows contain cb_finished; the cast throws for any other
                // row type.
                val item = mAdapter?.data?.get(position) as TaskItem
                // The item is captured before the 500 ms delay, so the call applies to the tapped
                // task even if the list changes meanwhile; uiChecked false marks it finished, true
                // reopens it.
                view.postDelayed({
                    if (!item.uiChecked) {
                        mViewModel.markTaskFinished(item)
                    } else {
                        mViewModel.reOpen(item)
                    }
                }, 500)

            }

            R.id.fl_start -> {
                val item = mAdapter?.data?.get(position) as TaskItem
                mViewModel.gotoStart(this, item)
            }
        }
    }

    /**
     * The picker starts on the plan's parsed startDate, or on the current time when there is no
     * result or the date does not parse.
     */
    private fun editStartTime() {
        YMDPickerDialogFragment.show(
            supportFragmentManager,
            timeMillis = DateUtil.parseDate(mViewModel.planTaskListResult?.startDate)
                ?: System.currentTimeMillis()
        ) { year, month, day ->
            NormalDialog.show(supportFragmentManager) {
                title("确定修改开始时间吗？")
                message("修改后计划下所有任务的时间都将同步更新")
                positiveButton {
                    label = "修改"
                    setClickListener {
                        // Nothing is sent when planTaskListResult is null. The date is built
                        // without zero padding, so month 3 and day 5 become "-3-5" after the year.
                        mViewModel.planTaskListResult?.let {
                            mViewModel.editPlan(
                                CreatePlanRequest(
                                    it.icon,
                                    "$year-$month-$day",
                                    it.title,
                                    it.id
                                )
                            )
                        }
                        this@show.dismiss()
                    }
                }
                negativeButton {
                    label = "取消"
                    setClickListener { this@show.dismiss() }
                }
            }
        }
    }

    private fun initObserver() {
        mViewModel.let {
            // The old rows are captured before the adapter receives a copy of the new list, so the
            // diff compares the previous rows with the new ones; detectMoves is false, so reorders
            // appear as removals and insertions.
            it.mDates.observe(this) { list ->
                val oldData = mAdapter?.data ?: ArrayList()
                mAdapter?.let { adapter ->
                    val newData = ArrayList<ListItem>()
                    newData.addAll(list)
                    adapter.data = newData
                }
                val diffResult = DiffUtil.calculateDiff(
                    TaskDiffCallback(
                        oldData as List<ListItem>, list
                    ), false
                )
                diffResult.dispatchUpdatesTo(mAdapter!!)
                // When the top row was already visible, scrolling to 0 keeps rows inserted above
                // it in view instead of leaving them off screen.
                if ((mBinding.taskList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    mBinding.taskList.scrollToPosition(0)
                }
            }
            it.templateDetail.observe(this) {
                showAboutClockInEntrance(it)
            }

            // Any task change (a row's check-off, the repositories' events) triggers a plain
            // reload of this plan's tasks while the activity is at least started.
            CApplication.taskChangeEvent.observe(this) {
                mViewModel.getData()
            }
            // Expands the header, scrolls to the top and reloads with the true flag; a successful
            // plan edit below takes the same steps.
            it.reloadLiveData.observe(this) {
                mBinding.appBar.setExpanded(true, true)
                mBinding.taskList.smoothScrollToPosition(0)
                mViewModel.getData(true)
            }
            it.editPlanResult.observe(this) {
                if (it) {
                    mBinding.appBar.setExpanded(true, true)
                    mBinding.taskList.smoothScrollToPosition(0)
                    mViewModel.getData(true)
                } else {
                    ToastUtils.showShort("修改时间失败")
                }
            }
        }
    }

    /**
     * Template plans hide the bottom bar and the clock-in entrance; other plans show them and
     * receive the plan id and template details.
     */
    private fun showAboutClockInEntrance(t: TemplatePlanDetail) {
        if (!mViewModel.isFromTemplate) {
            mBinding.bottomBar.visible()
            mBinding.contentLayout.visible()
            mBinding.clockinEntrance.setIds(mViewModel.planId, null)
            mBinding.clockinEntrance.setInfo(t)
            // mClickBlock is still null only on the first emission because it is assigned just
            // below, so the header background and the offset listener are set up once, not on
            // every templateDetail update.
            if (mBinding.clockinEntrance.mClickBlock == null) {
                setTopBg()
                val resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                resources.getDimensionPixelSize(resourceId)
                SizeUtils.dp2px(TOP_BG_HEIGHT)
                mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    mVerticalOffset = verticalOffset
                    mBinding.moreIcon.setPadding(0, mVerticalOffset, 0, 0)
                })
            }
            // Clicking the entrance opens the clock calendar for a result under REQUEST_CDOE.
            mBinding.clockinEntrance.mClickBlock = { planId, templatedId ->
                ClockCalendarActivity.startForResult(
                    this,
                    REQUEST_CDOE,
                    planId,
                    templatedId
                )
            }
        } else {
            mBinding.bottomBar.gone()
            mBinding.clockinEntrance.gone()
        }
    }

    private fun gotoTaskDetail(item: TaskItem) {
        TaskDetailActivity.start(this, item.id)
    }

    private fun gotoTaskEdit(item: TaskItem) {
        // Opens the same detail screen as gotoTaskDetail, with the extra true argument.
        TaskDetailActivity.start(this, item.id, true)
    }

    /**
     * The drawer toggle closes the screen, the add button opens AddTaskActivity for this plan and
     * the start time label opens the date editor.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.img_drawer_toggle -> {
                finish()
            }

            R.id.img_add -> {
                AddTaskActivity.startForTask(this, planId = mViewModel.planId)
            }
            R.id.tv_start_time -> {
                editStartTime()
            }
        }
    }

    /**
     * The crop height is the system status bar dimension plus TOP_BG_HEIGHT in pixels; with a 72
     * px status bar at density 3 that is 72 + 132 = 204 px. The decoded background is cut into a
     * top part for addIcon and a bottom part for moreIcon.
     */
    private fun setTopBg() {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val totalHeight = statusBarHeight + SizeUtils.dp2px(TOP_BG_HEIGHT)
        val bitmapSoftReference: SoftReference<Bitmap> = SoftReference(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_task_plan_top_bg
            )
        )

        val bmp = BitmapUtil.cropTop(bitmapSoftReference.get(), totalHeight)
        val moreBmp = BitmapUtil.cropBottom(bitmapSoftReference.get(), totalHeight)
        mBinding.addIcon.setImageBitmap(bmp)
        mBinding.moreIcon.setImageBitmap(moreBmp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the clock calendar reloads; other requests and cancelled
        // results are ignored.
        if (requestCode == REQUEST_CDOE && resultCode == Activity.RESULT_OK) {
            mViewModel.getData()
        }
    }
}
