/*
 * Shows a horizontal strip of plans and a task list for the day picked in a week header, and turns
 * clicks into screen launches or view model calls. init wires things in a set order: plan list,
 * week header, task list with its refresh callbacks, header background, then observers, and only
 * then sets task type 2 and starts the first refresh. Plan data replaces the plan adapter's list
 * outright, while task data is diffed against the adapter's previous list. Task change events from
 * the application are collected in one list and handed to the view model whenever the fragment is
 * visible.
 */
package com.brimemex.focuscafe.module.main.myplan

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.common.YMDPickerDialogFragment
import app.databinding2.FragMyPlanBinding
import com.brimemex.focuscafe.module.main.BaseMainFragment
import com.brimemex.focuscafe.module.plan.PDCAIntroActivity
import com.brimemex.focuscafe.module.plan.PlanActivity
import com.brimemex.focuscafe.module.plan.TemplatePlanDetailActivity
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailDeleteDialog
import app.task.list.TaskDiffCallback
import com.brimemex.focuscafe.module.task.tasklist.TaskListActivity
import app.task.list.item.LoadMoreItem
import app.task.list.item.FinishedTitleItem
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.util.BitmapUtils
import com.brimemex.focuscafe.utils.BitmapUtil
import com.brimemex.focuscafe.util.ExposureHelper
import app.util.dpToPx
import app.util.animRotation
import app.decoration.BottomSpacingDecoration
import app.decoration.CenterSnapHelper
import app.decoration.HorizontalSpacingDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import app.widget.week.OnChangeListener
import com.brimemex.focuscafe.widget.week.util.getToday
import app.ui.binding2.ListItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.BarUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.SoftReference

class MyPlanFragment : BaseMainFragment<FragMyPlanBinding, MyPlanViewModel>() {

    /**
     * Both adapters are created in initPlan and initTask, so they stay null until init runs; the
     * observers reach them through safe calls.
     */
    private var mPlanAdapter: SimpleBindingAdapterWithClick? = null
    private var mTaskAdapter: SimpleBindingAdapterWithClick? = null
    /**
     * Each received event is appended, and the whole list is passed to applyTaskChangeEvents, both
     * here and in onHiddenChanged.
     */
    private val allTaskChangeEvent = mutableListOf<TaskChangeEvent>()
    /**
     * While the fragment is hidden, an event is only recorded; the reloads wait until
     * onHiddenChanged shows the fragment again.
     */
    private val taskChangeObserver = Observer<TaskChangeEvent> {
        allTaskChangeEvent.add(it)
        if (!isHidden) {
            mViewModel.loadWeekBottomList()
            mViewModel.loadPlanData()
            mViewModel.applyTaskChangeEvents(allTaskChangeEvent)
        }
    }

    companion object {
        const val topBarHeight = 52f
    }

    private fun initTopBG() {
        // Header height in pixels is the converted bar height plus the status bar height, because
        // the header is drawn under the status bar.
        val topHeight = dpToPx(topBarHeight) + BarUtils.getStatusBarHeight()
        val appBar = mBinding.appBar
        appBar.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The app bar's measured height sets the height of the second background slice.
        val bottomHeight = appBar.measuredHeight
        // One decoded bitmap is cut into two adjacent slices, so the header and the app bar
        // together show one continuous image. For example, topHeight 228 and bottomHeight 400 take
        // rows 0 to 228 for the header and rows 228 to 628 for the app bar.
        val bgBitmapRef = SoftReference(BitmapFactory.decodeResource(resources, R.drawable.bg_main_top))
        val topBitmap = BitmapUtil.cropTop(bgBitmapRef.get(), topHeight)
        val bottomBitmap = BitmapUtils.cropRect(bgBitmapRef.get(), topHeight, bottomHeight + topHeight)

        val tvHead = mBinding.frameTwo
        val lp = tvHead.layoutParams
        lp.height = topHeight
        tvHead.layoutParams = lp
        // The extra top padding keeps the header content below the status bar, while its
        // background still fills the area behind it.
        tvHead.setPadding(
            tvHead.paddingLeft,
            tvHead.paddingTop + BarUtils.getStatusBarHeight(),
            tvHead.paddingRight,
            tvHead.paddingBottom
        )

        tvHead.background = BitmapDrawable(tvHead.resources, topBitmap)
        appBar.background = BitmapDrawable(appBar.resources, bottomBitmap)
    }

    /**
     * Handles every click routed through the binding's clickListener; ids not listed here are
     * ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.fl_week_plan -> {
                TaskListActivity.start(requireContext())
            }
            R.id.fl_todo_plan -> {
                PlanActivity.start(requireContext())
            }
            R.id.iv_add, R.id.tv_create_task -> {
                // The new task is prefilled with the date currently selected in the week header.
                AddTaskActivity.startForTask(
                    requireContext(),
                    startDate = mBinding.weekInfoHeader.selectDate
                )
            }
        }
    }

    private fun initWeekHeader() {
        mBinding.weekInfoHeader.run {
            setScrollable(false)
            setWeekViewOnClickListener(object :
                OnChangeListener {
                override fun onChange(date: String?) {
                    // Picking a day stores the date and then reloads tasks from mode 0.
                    mViewModel.setCurrentDate(date)
                    mViewModel.loadTasks(0, true)
                }
            })
            val today = getToday()
            setSelectDate(today)
            setShowMonth(false)
            // The view model receives today's date here, before refreshData runs in init, so the
            // first load uses it.
            mViewModel.setCurrentDate(today)
        }
    }

    private fun initPlan() {
        val rv = mBinding.listOne
        mPlanAdapter = SimpleBindingAdapterWithClick.create(this) { position, view ->
            onPlanItemClick(position, view)
        }
        rv.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mPlanAdapter
        }
        // This guard stops a second identical decoration from stacking spacing if the same
        // RecyclerView is set up again.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                HorizontalSpacingDecoration(
                    dpToPx(20f),
                    dpToPx(20f),
                    dpToPx(10f)
                )
            )
        }
        CenterSnapHelper().attachToRecyclerView(rv)
    }

    private fun initTask() {
        val rv = mBinding.listTwo
        mTaskAdapter = SimpleBindingAdapterWithClick.create(this) { position, view ->
            onTaskItemClick(position, view)
        }
        rv.run {
            withLinearLayoutManager(
                requireContext()
            ).adapter = mTaskAdapter

        }
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(BottomSpacingDecoration(dpToPx(12f)))
        }
        // The listeners are stored in the view model's refreshConfig and then bound.
        // Pull-to-refresh reloads everything, and load-more calls loadTasks(2), unlike the
        // load-more row, which uses mode 1.
        mBinding.refreshLayout.run {
            val config = mViewModel.refreshConfig
            config.setOnRefreshListener(object :
                OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.refreshData()
                }
            })
            config.setOnLoadMoreListener(object :
                OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadTasks(2)
                }
            })
            bind(config, this@MyPlanFragment)
        }
    }

    private fun onPlanItemClick(position: Int, view: View) {
        // a negative id means the item itself was clicked
        if (view.id < 0) {
            // This line assumes planData holds a list. Items that are not PlanItemV2 are ignored;
            // type 0 opens the plan's tasks, an unstarted plan asks for a start date first, and a
            // started plan opens its detail.
            val item = mViewModel.planData.value!![position]
            if (item !is PlanItemV2) {
                return
            }
            if (item.type == 0) {
                TaskOfPlanActivity.start(requireContext(), item.id, item.title ?: "")
            } else if (item.startDate.isNullOrEmpty()) {
                YMDPickerDialogFragment.show(
                    childFragmentManager,
                    "开始时间",
                    System.currentTimeMillis()
                ) { year, month, day ->
                    val date = String.format("%s-%s-%s", year, month, day)
                    mViewModel.startPlan(requireContext(), item.id, date)
                }
            } else {
                TemplatePlanDetailActivity.start(requireContext(), item.id)
            }
            return
        }
        // Child-view click on the create button inside a plan item.
        if (view.id == R.id.tv_create_plan) {
            PDCAIntroActivity.start(requireActivity())
        }
    }

    private fun onTaskItemClick(position: Int, view: View) {
        // This bounds check drops clicks whose position no longer fits the current adapter list.
        if (position < 0 || position >= (mTaskAdapter?.data?.size ?: 0)) {
            return
        }
        // a negative id means the item itself was clicked
        if (view.id < 0) {
            // Whole-row clicks are dispatched by item type.
            if (mTaskAdapter?.data?.get(position) is LoadMoreItem) {
                mViewModel.loadTasks(1)
                return
            } else if (mTaskAdapter?.data?.get(position) is FinishedTitleItem) {
                val finishedTitleUiBean =
                    mTaskAdapter?.data?.get(position) as FinishedTitleItem
                val arrow = view.findViewById<ImageView>(R.id.iv_arrow)
                // The arrow turns back to 0 degrees when unfolding and to -90 degrees when
                // folding.
                if (finishedTitleUiBean.folded) {
                    arrow.animRotation(-90f, 0f)
                } else {
                    arrow.animRotation(0f, -90f)
                }
                // The flag is set to 3 on the current value; the task observer scrolls to the top
                // only when the flag is 0.
                val flag = mViewModel.taskData.value!!
                flag.flag = 3
                mViewModel.foldFinishedTasks(!finishedTitleUiBean.folded)
                return
            } else if (mTaskAdapter?.data?.get(position) is TaskItem) {
                val task = (mTaskAdapter?.data?.get(position) as TaskItem)
                gotoTaskDetail(task)
                return
            }
        }
        // Clicks on child views inside a task row.
        when (view.id) {
            R.id.cb_finished -> {
                val lav = view.findViewById<LottieAnimationView>(R.id.lav)
                // At progress 0 the check animation plays forward, and otherwise it plays in
                // reverse to undo the check.
                if (lav.progress == 0f) {
                    lav.speed = 1f
                    lav.playAnimation()
                } else {
                    lav.speed = -1f
                    lav.playAnimation()
                }
                (mTaskAdapter?.data?.get(position) as TaskItem).let {
                    // The view model call waits 500 ms so the animation can play first, and
                    // uiChecked decides whether to check or uncheck.
                    view.postDelayed(
                        {
                            if (!it.uiChecked) mViewModel.checkTask(it)
                            else mViewModel.uncheckTask(it)
                        }, 500
                    )

                }
            }
            R.id.fl_start -> {
                val it = (mTaskAdapter?.data?.get(position) as TaskItem)
                mViewModel.startFocus(requireActivity(), it)
            }
        }
    }

    private fun gotoTaskEdit(item: TaskItem) {
        TaskDetailActivity.start(requireContext(), item.id, true)
    }

    private fun gotoTaskDetail(item: TaskItem) {
        TaskDetailActivity.startFromFragment(this, item.id)
    }

    private fun deleteItem(item: TaskItem) {
        // Repeating tasks get a dialog whose result is passed to deleteTask; all other tasks get a
        // plain confirmation dialog.
        if (item.repeatTask == true) {
            TaskDetailDeleteDialog.show(childFragmentManager) {
                mViewModel.deleteTask(
                    item,
                    it
                )
            }
        } else {
            NormalDialog.show(childFragmentManager, DeleteItemDialogInit(this, item))
        }
    }

    private fun initObserve() {
        // The observer is registered on the application instance and removed again in onDestroy.
        CApplication.instance.addTaskChangeObserver(taskChangeObserver)
        mViewModel.planData.observe(this, Observer {
            (mPlanAdapter)?.data = it
            mPlanAdapter?.notifyDataSetChanged()
        })
        mViewModel.weekBottomList.observe(this, Observer {
            mBinding.weekInfoHeader.setWeekBottomList(it)
        })
        mViewModel.taskData.observe(this, Observer { taskBean ->
            val oldList = mTaskAdapter?.data ?: arrayListOf()
            (mTaskAdapter)?.data =
                arrayListOf<ListItem>().also {
                    it.addAll(taskBean.data)
                }
            val diffResult =
                DiffUtil.calculateDiff(TaskDiffCallback(oldList as List<ListItem>, taskBean.data), false)
            diffResult.dispatchUpdatesTo(mTaskAdapter!!)
            if (taskBean.flag == 0) {
                mBinding.listTwo.scrollToPosition(0)
            }
        })

        // A scroll-to-top event expands the app bar, jumps the list to the first row, and triggers
        // a refresh.
        mViewModel.scrollTopEvent.observe(this, Observer {
            mBinding.appBar.setExpanded(true, true)
            mBinding.listTwo.scrollToPosition(0)
            mBinding.refreshLayout.autoRefresh()
        })
    }

    override fun getViewLayoutId(): Int {
        return R.layout.frag_my_plan
    }


    /**
     * The adapters must exist before the observers deliver data, and the week header must set the
     * date before refreshData.
     */
    override fun init(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { onClick(it) }
        initPlan()
        initWeekHeader()
        initTask()
        initTopBG()
        initObserve()
        ExposureHelper.attach(mBinding.listTwo)
        mViewModel.setTaskType(2)
        mViewModel.refreshData(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addTaskChangeObserver in initObserve, so the application no longer calls back
        // into this fragment.
        CApplication.instance.removeTaskChangeObserver(taskChangeObserver)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the stored events are applied, but plans and the week
        // list are not reloaded here.
        if (!isHidden) {
            mViewModel.applyTaskChangeEvents(allTaskChangeEvent)
        }
    }

}
