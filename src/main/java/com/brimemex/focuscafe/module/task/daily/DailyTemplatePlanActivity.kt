package com.brimemex.focuscafe.module.task.daily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.ActDailyTemplatePlanBinding
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.teldavel.androidbase.rkexs.withLinearLayoutManager

/**
 * The tasks of a plan made from a template, one day at a time: the week header picks the day among
 * the days that have tasks; tasks are checked off, opened, edited or deleted here.
 */
class DailyTemplatePlanActivity : BaseActivity<ActDailyTemplatePlanBinding, DailyTemplatePlanViewModel>() {

    private var templateId = 0L
    private var selectedDate: String? = null
    private var mAdapter: SimpleBindingAdapterWithClick? = null

    override fun getViewLayoutId(): Int = R.layout.act_daily_template_plan

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        templateId = intent.getLongExtra(EXTRA_TEMPLATE_ID, 0)
        selectedDate = intent.getStringExtra(EXTRA_START_DATE)
        mBinding.text = getString(R.string.daily_template_plan_title)
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { if (it.id == R.id.iv_left) finish() }

        mAdapter = SimpleBindingAdapterWithClick.create(this, InitTaskRvConfigurator(this))
        mBinding.recyclerView.withLinearLayoutManager(this).adapter = mAdapter
        mBinding.refreshLayout.bind(mViewModel.refreshConfig.apply {
            setOnRefreshListener { load() }
        }, this)

        mViewModel.mDatas.observe(this) {
            mAdapter?.data = it.data
            mAdapter?.notifyDataSetChanged()
        }
        mViewModel.dateArray.observe(this) { dates ->
            mBinding.weekHeader.setWeekBottomList(dates)
            selectedDate?.let { mBinding.weekHeader.setSelectDate(it) }
        }
        mBinding.weekHeader.setWeekViewOnClickListener { date ->
            if (date != null) {
                selectedDate = date
                load()
            }
        }
        mViewModel.reloadLiveData.observe(this) { load() }
        CApplication.taskChangeEvent.observe(this) {
            mViewModel.dealTaskChanged(templateId, selectedDate, mutableListOf(it))
        }
        mViewModel.getDateArray(templateId)
        mViewModel.getData(0, templateId, selectedDate, true)
    }

    private fun load() {
        mViewModel.getData(0, templateId, selectedDate)
    }

    fun onTaskClick(position: Int, v: View) {
        val item = mAdapter?.data?.getOrNull(position) as? TaskItem ?: return
        when (v.id) {
            R.id.cb_finished -> if (item.status == 0) mViewModel.markTaskFinished(item) else mViewModel.reOpen(item)
            R.id.fl_start -> mViewModel.gotoStart(this, item)
            else -> TaskDetailActivity.start(this, item.id)
        }
    }

    fun editItem(item: TaskItem) {
        TaskDetailActivity.start(this, item.id, true)
    }

    fun deleteItem(item: TaskItem) {
        NormalDialog.show(supportFragmentManager, DeleteTaskDialogConfigurator(this, item))
    }

    companion object {
        const val EXTRA_TEMPLATE_ID = "params_template_id"
        const val EXTRA_START_DATE = "params_start_date"

        fun start(context: Context, templateId: Long, startDate: String?) {
            val intent = Intent(context, DailyTemplatePlanActivity::class.java)
            intent.putExtra(EXTRA_TEMPLATE_ID, templateId)
            intent.putExtra(EXTRA_START_DATE, startDate)
            context.startActivity(intent)
        }
    }
}
