/*
 * Shows a pull-to-refresh list of tasks, headed by an entry for adding a new task, and lets the
 * user pick one. `init` binds the view model, then builds the adapter from that add entry plus the
 * view model's task list. It rebuilds the same list each time the task LiveData changes. Refresh
 * and load-more both go through `reqTaskList`, and row taps are forwarded to the view model.
 */
package com.brimemex.focuscafe.module.task.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import app.databinding2.ActChooseTaskBinding
import ui.task.add.TaskAddItem
import com.blankj.utilcode.util.BarUtils

class ChooseTaskActivity :
    BaseActivity<ActChooseTaskBinding, ChooseTaskViewModel>() {

    companion object {
        fun start(context: Context, taskId: Long?) {
            // A Fragment is resolved to its host activity before starting
            val activity = if ((context as Any) is Fragment) {
                (context as Any as Fragment).requireActivity()
            } else context
            val intent = Intent(activity, ChooseTaskActivity::class.java).apply {
                if (activity !is Activity) {
                    // Starting an activity from a context that is not an Activity, such as the
                    // application context, requires NEW_TASK, or Android throws.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("taskId", taskId)
            }
            activity.startActivity(intent)
        }
    }

    var mAdapter: SimpleBindingAdapterWithClick? = null

    override fun getViewLayoutId(): Int {
        return R.layout.act_choose_task
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener{
            onClick(it)
        }
        // Adapter
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            val list = arrayListOf<Any>()
            list.add(TaskAddItem())
            list.addAll(
                mViewModel.getTaskList().value!!
            )
            data = list
            setOnItemClick { position, v ->
                onItemClick(position, v)
            }
        }
        // RecyclerView
        val recyclerView = mBinding.recyclerView
        recyclerView.withLinearLayoutManager(this).adapter = mAdapter

        mViewModel.getTaskList().observe(this) {
            // The whole list is rebuilt rather than patched, so the add entry stays at position 0
            // and every later row lines up with task index plus one.
            mAdapter?.data = arrayListOf<Any>().apply {
                add(TaskAddItem())
                addAll(
                    mViewModel.getTaskList().value!!
                )
            }
            mAdapter?.notifyDataSetChanged()
        }

        // RefreshLayout
        mViewModel.initExtra(intent, savedInstanceState)
        val refreshLayout = mBinding.refreshLayout
        val refreshConfig = mViewModel.getRefreshConfig()
        refreshConfig.setOnRefreshListener {
            // A pull-to-refresh passes false and a load-more passes true, which tells
            // `reqTaskList` which kind of load to make.
            mViewModel.reqTaskList(false)
        }
        refreshConfig.setOnLoadMoreListener {
            mViewModel.reqTaskList(true)
        }
        refreshLayout.bind(refreshConfig, this)

    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> finish()
        }
    }

    // Position 0 is the "add task" entry; task items follow it
    private fun onItemClick(position: Int, v: View?) {
        if (position == 0) {
            AddTaskActivity.startWithRequest(this, CreateTaskRequest())
        } else {
            // For example, a tap on row 3 passes task index 2 to the view model.
            mViewModel.clickTaskItem(position - 1)
        }
    }

    override fun likeDialog(): Boolean {
        return true
    }
}
