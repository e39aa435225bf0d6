package com.brimemex.focuscafe.module.plan

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout

/**
 * "My plans" (custom plans and plans made from templates, paged) and the detail of one plan made
 * from a template.
 */
class PlanViewModel(app: Application) : BaseViewModel(app) {
    private val repository = PlanRepository()
    private val pageSize = 20
    private var pageNum = 1
    private var isRequesting = false

    val mDates = MutableLiveData<ArrayList<PlanItemV2>>(arrayListOf())

    /** True when there is no plan: the empty-plan page shows instead of the list. */
    val showFragment = MutableLiveData<Boolean>()

    val refreshConfig = FastRefreshLayout.RefreshConfig()

    private val templatePlanDetail = MutableLiveData<TemplatePlanDetail?>()
    private val deletedPosition = MutableLiveData<Int?>()

    fun templatePlanDetail(): LiveData<TemplatePlanDetail?> = templatePlanDetail

    fun deletedPosition(): LiveData<Int?> = deletedPosition

    fun loadData(more: Boolean, showLoading: Boolean = false) {
        if (isRequesting) return
        isRequesting = true
        if (showLoading) showLoading()
        doLaunchOnNetSilent({
            val page = if (more) pageNum + 1 else 1
            val result = repository.getAllPlanListV2(page, pageSize)
            if (result != null) {
                pageNum = page
                val list = mDates.value!!
                if (!more) list.clear()
                list.addAll(result.data ?: emptyList())
                refreshConfig.hasMore.value = list.size < result.totalCount
                mDates.value = list
                showFragment.value = list.isEmpty()
            }
        }, complete = {
            if (showLoading) hideLoading()
            refreshConfig.refreshFinished.value = true
            isRequesting = false
        }, showErrorMessage = true)
    }

    /** Gives a template plan without a start date its start, then opens its detail. */
    fun editStartDate(context: Context, id: Long, startDate: String) {
        doLaunchOnNetSilent({
            if (repository.changeTemplatePlanTime(id, startDate) != null) {
                TemplatePlanDetailActivity.start(context, id)
            } else {
                ToastUtils.showShort("修改失败")
            }
        }, showErrorMessage = true)
    }

    fun removeCustomPlan(position: Int) {
        val item = mDates.value?.getOrNull(position) ?: return
        doLaunchOnNetSilent({
            if (repository.deletePlan(item.id) == true) loadData(false)
        }, showErrorMessage = true)
    }

    fun removeTemplatePlan(position: Int) {
        val item = mDates.value?.getOrNull(position) ?: return
        doLaunchOnNetSilent({
            if (repository.deleteTemplatePlan(item.id) == true) loadData(false)
        }, showErrorMessage = true)
    }

    fun loadTemplatePlanDetail(id: Long) {
        doLaunchOnNetSilent({
            templatePlanDetail.value = repository.queryPlanByTemplateId(id)
        }, { templatePlanDetail.value = null }, showErrorMessage = true)
    }

    /** Deletes one plan of the template plan; the row's position is posted when it is gone. */
    fun deletePlan(id: Long, position: Int) {
        doLaunchOnNetSilent({
            if (repository.deletePlan(id) == true) deletedPosition.value = position
        }, showErrorMessage = true)
    }

    fun updateStartDate(id: Long, startDate: String) {
        doLaunchOnNetSilent({
            if (repository.changeTemplatePlanTime(id, startDate) != null) {
                templatePlanDetail.value = repository.queryPlanByTemplateId(id)
            }
        }, showErrorMessage = true)
    }
}
