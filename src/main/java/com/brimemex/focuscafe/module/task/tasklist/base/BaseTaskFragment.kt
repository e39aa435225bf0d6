/*
 * Drives a task list screen whose subclasses supply only a type number. init hands that type to
 * the view model, shows the week header only for type 0, builds the adapter and refresh/load-more
 * wiring, subscribes to observers and then asks for the first load. Data flows from the view
 * model's taskList LiveData into the adapter through a DiffUtil pass, and taps and long presses on
 * rows call back into the view model. App-wide task change events collect in a list that goes to
 * the view model whenever the fragment is not hidden. The forever observer added in initObserve is
 * removed in onDestroy.
 */
package com.brimemex.focuscafe.module.task.tasklist.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseFragment
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import app.click.clickDelayInternal
import app.databinding2.TaskListFragmentBinding as FragTaskListBinding
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.module.task.detail.TaskDetailDeleteDialog
import app.task.list.TaskDiffCallback
import com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel
import app.task.list.item.FinishedTitleItem as FinishedTitleUiBean
import app.task.list.item.LoadMoreItem
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import app.util.PopupMenuHelper
import com.brimemex.focuscafe.module.task.tasklist.base.RecyclerViewHelper
import app.util.dpToPx
import app.util.animRotation
import app.util.gone
import app.util.visible
import app.decoration.BottomSpacingDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import app.widget.week.OnChangeListener
import app.ui.binding2.ListItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.teldavel.androidbase.rkexs.withLinearLayoutManager

abstract class BaseTaskFragment<VM : TaskListViewModel> : BaseFragment<FragTaskListBinding, VM>() {

    /**
     * Created in initTaskRV. onItemClick reads it through safe calls, but the taskList observer
     * forces it non-null when dispatching diffs.
     */
    var mAdapter: SimpleBindingAdapterWithClick? = null

    /**
     * Each TaskChangeEvent received is appended here, and the same list instance goes to
     * handleTaskChangeEvents each time.
     */
    private val allTaskChangeEvent = mutableListOf<TaskChangeEvent>()
    /**
     * 0 is the only value treated specially here: it turns on the week header and reloads week
     * info on refresh.
     */
    abstract fun getType(): Int

    override fun getViewLayoutId(): Int = R.layout.frag_task_list

    /**
     * Order matters here. The type is set before the week header and the first load, and the
     * adapter is built before initObserve, whose taskList observer dispatches diffs to it.
     */
    override fun init(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { }
        mViewModel.setType(getType())
        initWeekHeader()
        initTaskRV()
        RecyclerViewHelper.configure(mBinding.recyclerView)
        initObserve()
        getData(0, true)
    }

    private fun initWeekHeader() {
        if (getType() == 0) {
            mBinding.whvWeekHeader.setWeekViewOnClickListener(object : OnChangeListener {
                override fun onChange(date: String?) {
                    // A date picked in the header becomes the view model's selected date, and the
                    // list then reloads with flag 0 and loading shown.
                    mViewModel.selectDate(date)
                    getData(0, true)
                }
            })
            mBinding.whvWeekHeader.visible()
            mViewModel.loadWeekInfo()
        } else {
            mBinding.whvWeekHeader.gone()
        }
    }

    private fun initTaskRV() {
        // The adapter starts with a copy of the current taskList data. The !! means taskList must
        // already hold a value when init runs, or this throws.
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            val list = ArrayList<ListItem>()
            list.addAll(mViewModel.taskList.value!!.data)
            data = list

            setOnItemClick { position, v ->
                v.clickDelayInternal({
                        onItemClick(position, v)
                })
            }

            setOnItemLongClick { position, v ->
                if (data[position] !is TaskItem) return@setOnItemLongClick

                val item = data[position] as TaskItem

                // Status 0 items get a two-entry menu in which index 0 edits and index 1 deletes.
                // Any other status gets one entry, at index 0, which deletes.
                if (item.status == 0) {
                    PopupMenuHelper.show(requireContext(), v, arrayOf("编辑", "删除")) { _, pos ->
                        when (pos) {
                            0 -> {
                                gotoTaskEdit(item)
                            }
                            1 -> {
                                deleteItem(item)
                            }
                        }
                    }
                } else {
                    PopupMenuHelper.show(requireContext(), v, arrayOf("删除")) { _, pos ->
                        when (pos) {
                            0 -> {
                                deleteItem(item)
                            }
                        }
                    }
                }
            }
        }

        mBinding.recyclerView.apply {
            withLinearLayoutManager(requireContext()).setAdapter(mAdapter)
            // The count check stops a repeated initTaskRV on the same RecyclerView from adding a
            // second 12dp bottom spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(BottomSpacingDecoration(dpToPx(12f)))
            }
        }

        // Refresh reloads with flag 0, plus week info for type 0, and load-more uses flag 2. Flag
        // 1 comes from tapping a load-more row, and flag 3 is written before folding the finished
        // section.
        mBinding.refreshLayout.bind(mViewModel.refreshConfig.apply {
            setOnRefreshListener {
                getData(0)
                if (getType() == 0) {
                    mViewModel.loadWeekInfo()
                }
            }
            setOnLoadMoreListener {
                getData(2)
            }
        }, this)
    }

    private fun deleteItem(item: TaskItem) {
        // Repeating tasks open TaskDetailDeleteDialog, and its callback value is passed to
        // deleteRepeatTask. Other tasks get a confirm dialog that calls the same method with null.
        if (item.repeatTask == true) {
            TaskDetailDeleteDialog.show(childFragmentManager) {
                mViewModel.deleteRepeatTask(item, it)
            }
        } else {
            NormalDialog.show(childFragmentManager) {
                title(this@BaseTaskFragment.getString(R.string.task_delete_alert))
                message(this@BaseTaskFragment.getString(R.string.task_delete_alert_desc))
                positiveButton {
                    label = "确定"
                    setClickListener {
                        this@show.dismiss()
                        mViewModel.deleteRepeatTask(item, null)
                    }
                }
                negativeButton {
                    label = "取消"
                }
            }
        }
    }

    /**
     * showLoading defaults to false, so only the initial load and date changes ask for the loading
     * indicator.
     */
    private fun getData(flag: Int, showLoading: Boolean = false) {
        mViewModel.loadTasks(flag, showLoading)
    }

    private fun gotoTaskDetail(item: TaskItem) {
        TaskDetailActivity.startFromFragment(this, item.id)
    }

    private fun gotoTaskEdit(item: TaskItem) {
        // Passes true as the third argument, unlike gotoTaskDetail, which starts the screen from
        // the fragment.
        TaskDetailActivity.start(requireContext(), item.id, true)
    }

    private fun onItemClick(position: Int, v: View) {
        // Positions outside the adapter's current data, such as -1, are dropped before any lookup.
        if (position < 0 || position >= (mAdapter?.data?.size ?: 0)) {
            return
        }

        when (v.id) {
            R.id.fl_start -> {
                (mAdapter?.data?.get(position) as TaskItem).let {
                    mViewModel.startTask(requireActivity(), it)
                }
            }

            R.id.cb_finished -> {
                val lottieAnimationView = v.findViewById<LottieAnimationView>(R.id.lav)
                // A progress of 0 plays the check animation forward, and any other progress plays
                // it backward at speed -1.
                if (lottieAnimationView.progress == 0f) {
                    lottieAnimationView.speed = 1f
                    lottieAnimationView.playAnimation()
                } else {
                    lottieAnimationView.speed = -1f
                    lottieAnimationView.playAnimation()
                }

                (mAdapter?.data?.get(position) as TaskItem).let { item ->
                    v.postDelayed({
                        if (item.uiChecked.not()) {
                            mViewModel.finishTask(item)
                        } else {
                            mViewModel.unfinishTask(item)
                        }
                    }, 500)
                }
            }

            else -> {
                // Only negative view ids, such as View.NO_ID (-1), reach the row handling below,
                // which acts by item type.
                if (v.id < 0) {
                    if (mAdapter?.data?.get(position) is LoadMoreItem) {
                        getData(1)
                    } else if (mAdapter?.data?.get(position) is FinishedTitleUiBean) {
                        val item = (mAdapter?.data?.get(position) as FinishedTitleUiBean)

                        val arrow = v.findViewById<ImageView>(R.id.iv_arrow)
                        // When folded, the arrow turns from -90 to 0 degrees; when unfolded, from
                        // 0 to -90. The folded state is then toggled.
                        if (item.folded) {
                            arrow.animRotation(-90f, 0f)
                        } else {
                            arrow.animRotation(0f, -90f)
                        }

                        // Flag 3 is written onto the current value in place, and the observer
                        // scrolls to top only on flag 0.
                        mViewModel.taskList.value!!.flag = 3

                        mViewModel.setFinishedFolded(item.folded.not())
                    } else if (mAdapter?.data?.get(position) is TaskItem) {
                        val item = (mAdapter?.data?.get(position) as TaskItem)
                        gotoTaskDetail(item)
                    }
                }
            }
        }
    }

    /**
     * Each event is stored, but it is handled at once only while the fragment is not hidden.
     * Otherwise handling waits until onHiddenChanged shows it again.
     */
    private val taskChangeObserver = object : Observer<TaskChangeEvent> {
        override fun onChanged(message: TaskChangeEvent) {
            allTaskChangeEvent.add(message)
            if (!isHidden) {
                mViewModel.handleTaskChangeEvents(allTaskChangeEvent)
            }
        }
    }

    private fun initObserve() {
        // observeForever is not tied to the lifecycle, which is why onDestroy removes this
        // observer.
        CApplication.taskChangeEvent.observeForever(taskChangeObserver)

        mViewModel.taskList.observe(this) {
            val oldList = mAdapter?.data ?: arrayListOf()
            mAdapter?.data = ArrayList<ListItem>().also { list -> list.addAll(it.data) }
            // The diff runs from the adapter's previous items to the new data, so the old list
            // must be read before the new data replaces it; detectMoves is off.
            val diffResult = DiffUtil.calculateDiff(TaskDiffCallback(oldList as List<ListItem>, it.data), false)
            diffResult.dispatchUpdatesTo(mAdapter!!)
            // Only results with flag 0 jump to the top; results with flag 1, 2 or 3 keep the
            // scroll position.
            if (it.flag == 0) {
                mBinding.recyclerView.scrollToPosition(0)
            }
        }

        // Expands the app bar, jumps to the first row and starts a refresh, whose listener reloads
        // with flag 0.
        mViewModel.scrollToTopEvent.observe(this) {
            mBinding.appBar.setExpanded(true, true)
            mBinding.recyclerView.scrollToPosition(0)
            mBinding.refreshLayout.autoRefresh()
        }

        mViewModel.weekBottomList.observe(this) { taskList ->
            mBinding.whvWeekHeader.setWeekBottomList(taskList)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again passes every stored event to the view model, including those
        // that arrived while it was hidden.
        if (!isHidden) {
            mViewModel.handleTaskChangeEvents(allTaskChangeEvent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CApplication.taskChangeEvent.removeObserver(taskChangeObserver)
    }

    /**
     * Opens the add screen for result, passing the view model's selected date as the start date.
     */
    fun doAdd() {
        AddTaskActivity.startForResult(
            requireActivity(),
            startDate = mViewModel.selectedDate
        )
    }
}
