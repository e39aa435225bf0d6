/*
 * Shows the plans of one template as a list, using the id that newInstance stores under
 * "params_id". init connects the adapter to the shared mDatas list, registers the observers, then
 * asks the view model for the plans. The studyPackageDetail observer rebuilds mDatas from each
 * result, with a TextModel heading per day group followed by that group's plans. A tap opens a
 * plan's tasks, and a long press offers edit or delete. A delete passes through a confirm dialog
 * to the view model, and deleteResultLiveData returns the position to drop. The list reloads when
 * CApplication.refreshPlanLiveData emits or when a REQUEST_CDOE result comes back OK.
 */
package com.brimemex.focuscafe.module.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseFragment
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.databinding.FragStudyPlanListDetailBinding
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import app.title.TextModel
import app.util.PopupMenuHelper
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.BindingAdapterItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager

class StudyPlanListFragment : BaseFragment<FragStudyPlanListDetailBinding, StudyPlanViewModel>() {
    /**
     * Zero means the argument held no id, which init reports with a toast before finishing the
     * activity.
     */
    private var planTemplateId = 0L
    private var mAdapter: SimpleBindingAdapterWithClick? = null
    /**
     * Holds both TextModel headings and PlanItemV2 rows, so positions count headings too, and each
     * handler checks the type before using an item.
     */
    private var mDatas = arrayListOf<BindingAdapterItem>()
    /**
     * Request code that onActivityResult matches before it reloads the plans.
     */
    val REQUEST_CDOE = 1001

    override fun init(savedInstanceState: Bundle?) {
        planTemplateId = requireArguments().getLong("params_id")
        if (planTemplateId == 0L) {
            ToastUtils.showShort("id不存在")
            activity?.finish()
        }
        this.binding.viewModel = viewModel
        binding.onClick = View.OnClickListener {
            onClick(it)
        }
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mDatas
            setOnItemClick { position, view ->
                onItemClick(position, view)
            }
            setOnItemLongClick { position, view ->
                val clickedItem = mDatas[position]
                // Only plan rows get the menu; a long press on a heading does nothing.
                if (clickedItem is PlanItemV2) {
                    PopupMenuHelper.show(
                        context = requireContext(),
                        anchor = view,
                        labels = arrayOf("编辑", "删除"),
                        onSelect = { _, index ->
                            when (index) {
                                // Indexes follow the labels array, so 0 is the first label (edit)
                                // and 1 is delete.
                                0 -> gotoPlanEdit(position)
                                1 -> deletePlan(position)
                            }
                        }
                    )
                }
            }
        }

        // The adapter is attached before the observers run, so their notify calls reach it.
        binding.recyclerView.withLinearLayoutManager(requireContext()).setAdapter(mAdapter)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(12f)))

        initObserve()
        // Loads once here; later reloads come from refreshPlanLiveData and onActivityResult.
        viewModel.queryPlanByTemplateId(planTemplateId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CDOE && resultCode == Activity.RESULT_OK) {
            viewModel.queryPlanByTemplateId(planTemplateId)
        }
    }

    private fun deletePlan(position: Int) {
        activity?.supportFragmentManager?.let {
            NormalDialog.show(it) {
                title("确定删除Plan？")
                message("删除Plan会同时删除Plan下所有任务，但会保留已完成的统计数据。")
                positiveButton {
                    label = "确定"
                    setClickListener {
                        // The item is read when the user confirms, not when the menu opened, so
                        // the position must still point at the same row. The position is passed on
                        // so the view model can report it back for removal.
                        val clickedItem = mDatas[position]
                        if (clickedItem is PlanItemV2) {
                            this@StudyPlanListFragment.viewModel.deletePlanById(clickedItem.id, position)
                        }
                        // The dialog closes even when the row is not a plan.
                        this@show.dismiss()
                    }
                }
                negativeButton {
                    label = "取消"
                    setClickListener {
                        this@show.dismiss()
                    }
                }
            }
        }
    }

    private fun gotoPlanEdit(position: Int) {
        val clickedItem = mDatas[position]
        if (clickedItem is PlanItemV2) {
            AddPlanActivity.start(requireActivity(), clickedItem.id)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        // Only views without an id open the plan's tasks
        if (view.id < 0) {
            val clickedItem = mDatas[position]
            if (clickedItem is PlanItemV2) {
                // A null title is sent as an empty string.
                TaskOfPlanActivity.start(
                    requireContext(),
                    clickedItem.id,
                    clickedItem.title ?: "",
                    true,
                )
            }
        }
    }

    private fun onClick(v: View) {
        when (v.id) {

        }
    }

    private fun initObserve() {
        CApplication.refreshPlanLiveData.observe(this) {
            viewModel.queryPlanByTemplateId(planTemplateId)
        }
        viewModel.deleteResultLiveData.observe(this) {
            if (it != null) {
                // The list and the adapter use the same index, so they stay in step. For example,
                // a result of 3 drops the fourth row, counting headings.
                mDatas.removeAt(it)
                mAdapter?.notifyItemRemoved(it)
            }
        }
        viewModel.studyPackageDetail.observe(this) {
            // Rebuilt from scratch. Groups for days 1 and 3 give heading 1, its plans, heading 3,
            // its plans. A null page leaves the list empty.
            mDatas.clear()
            it?.planPage?.data?.forEach { group ->
                mDatas.add(TextModel("第${group.day}天开始"))
                group.dayPlanList?.let { list ->
                    mDatas.addAll(list)
                }
            }
            // Every position may have shifted, so the whole list is refreshed.
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun getViewLayoutId() = R.layout.frag_study_plan_list_detail

    companion object {
        /**
         * Stores planId under the key that init reads. Without arguments, requireArguments in init
         * throws.
         */
        fun newInstance(planId: Long) = StudyPlanListFragment().apply {
            arguments = Bundle().apply {
                putLong("params_id", planId)
            }
        }
    }
}
