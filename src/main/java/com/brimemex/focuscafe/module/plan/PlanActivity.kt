/*
 * Shows the user's plans as a pull-to-refresh list whose rows come from PlanViewModel.mDates, with
 * an empty-state fragment placed in a container behind it. The init method sets up the title bar,
 * adapter, refresh and load-more listeners and that fragment. It then registers observers and
 * requests the first load with a loading indicator. Any EventMessage posted through
 * CApplication.instance triggers autoRefresh, which reloads through the same refresh listener. Row
 * clicks route by plan type, and the delete actions confirm in a dialog before asking the view
 * model to remove the plan at that position.
 */
package com.brimemex.focuscafe.module.plan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.common.YMDPickerDialogFragment
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import app.databinding2.PlanActivityBinding
import com.brimemex.focuscafe.event.EventMessage
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PlanActivity : BaseActivity<PlanActivityBinding, PlanViewModel>() {

    /**
     * Created in init before the observers are registered, so mDates emissions find it set.
     */
    var mAdapter: SimpleBindingAdapterWithClick? = null

    override fun getViewLayoutId(): Int {
        return R.layout.act_plan
    }

    /**
     * One instance is built with the activity and added to R.id.container in init.
     */
    private val mEmptyPlanFragment = EmptyPlanFragment.newInstance()

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> finish()
            R.id.iv_right -> AddPlanActivity.start(this@PlanActivity)
        }
    }

    /**
     * Refresh passes more=false and load-more passes true; only the first call from init asks for
     * a loading indicator.
     */
    private fun getData(more: Boolean, showLoading: Boolean = false) {
        mViewModel.loadData(more, showLoading)
    }

    private fun initObserve() {
        // The event's content is ignored; any message on the app-wide channel reloads the list.
        CApplication.instance.observe(this, Observer<EventMessage> {
            mBinding.refreshLayout.autoRefresh()
        })
        mViewModel.mDates.observe(this, Observer {
            // The whole list is replaced and redrawn on every emission, with no diffing.
            mAdapter?.data = it
            mAdapter?.notifyDataSetChanged()
        })
    }

    fun onItemClick(position: Int, v: View) {
        // only clicks on the item itself, which has no view id
        if (v.id < 0) {
            // The !! assumes mDates already holds a list, and position indexes that current list.
            mViewModel.mDates.value!![position].let {
                // A type 0 plan opens its task list. Any other type opens its detail if startDate
                // is set, or otherwise asks for a start date first.
                if (it.type == 0) {
                    TaskOfPlanActivity.start(this, it.id, it.title ?: "")
                } else {
                    if (it.startDate.isNullOrEmpty()) {
                        //日期选择
                        YMDPickerDialogFragment.show(
                                supportFragmentManager,
                                "开始时间",
                                System.currentTimeMillis()
                        ) { year, month, day ->
                            val date = String.format("%s-%s-%s", year, month, day)
                            mViewModel.editStartDate(this, it.id, date)
                        }
                    } else {
                        TemplatePlanDetailActivity.start(this, it.id)
                    }
                }
            }
        }
    }

    fun gotoPlanEdit(position: Int) {
        // Unlike onItemClick, this does nothing when no list has been loaded yet.
        mViewModel.mDates.value?.let {
            AddPlanActivity.start(this, it[position].id)
        }
    }

    fun deleteCustomPlan(
        position: Int
    ) {
        NormalDialog.show(supportFragmentManager) {
            title("确定删除计划？")
            message("删除计划会同时删除计划下所有任务，但会保留已完成的统计数据。")
            positiveButton {
                label = "确定"
                setClickListener {
                    // The dialog closes right after the request, whatever its outcome.
                    mViewModel.removeCustomPlan(position)
                    dismiss()
                }
            }
            negativeButton {
                label = "取消"
                setClickListener {
                    dismiss()
                }
            }
        }
    }

    fun deleteTemplatePlan(position: Int) {
        NormalDialog.show(supportFragmentManager) {
            // This dialog has no title and no cancel button, unlike the one for custom plans.
            message("模板计划可以在你的账号多端同步，但有此"
                    + "模版计划创建的任务列表不会保留，计划将被视为未开始，计划可以再次被启用，删除计划会清除任务树")
            positiveButton {
                label = "确定"
                setClickListener {
                    mViewModel.removeTemplatePlan(position)
                    dismiss()
                }
            }
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        // Dark status bar icons are used, drawn over a transparent bar.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.viewModel = mViewModel
        mBinding.clickHandler = View.OnClickListener { onClick(it) }
        mBinding.titleBinding.setTitle(getString(R.string.title_my_plan))
        mBinding.titleBinding.helpButton.setImageResource(R.drawable.ic_add)
        mAdapter = SimpleBindingAdapterWithClick.create(this, PlanActivityInitAdapter(this))
        mBinding.planList.withLinearLayoutManager(this).apply {
            adapter = mAdapter
        }
        // The listeners are attached to the view model's refresh config before it is bound to the
        // layout.
        mBinding.refreshLayout.bind(mViewModel.refreshConfig.apply {
            setOnRefreshListener(OnRefreshListener { getData(false) })
            setOnLoadMoreListener(OnLoadMoreListener { getData(true) })
        }, this)
        FragmentUtils.add(
                supportFragmentManager,
                mEmptyPlanFragment,
                R.id.container,
                false
        )
        initObserve()
        getData(false, true)
    }

    companion object {
        fun start(context: Context) {
            // A Context can't be a Fragment at compile time, hence the cast through Any; when it
            // is one, the host activity is used.
            val c = if ((context as Any) is Fragment) (context as Fragment).requireActivity() else context
            val intent = Intent(c, PlanActivity::class.java)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (c !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            c.startActivity(intent)
        }
    }
}
