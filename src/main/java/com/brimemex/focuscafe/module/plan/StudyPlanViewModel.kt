/*
 * Backs the study-plan list screen. getData loads plan pages from PlanRepository, and postResult
 * merges them into mDates and updates hasMore and the empty flag. The delete and reschedule
 * actions call the repository and then reload the list or report the outcome. Paging state is kept
 * in pageNum and pageSize and shared with the refresh layout through refreshConfig. Two flags,
 * isRequesting and isRequestTemplatePlanDetail, stop a second list or detail load from starting,
 * and each is cleared only in the last lambda passed to doLaunchOnNet.
 */
package com.brimemex.focuscafe.module.plan

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TemplateRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.PlanListResultV2
import com.brimemex.focuscafe.network.resultbeans.StudyPackageDetail
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import com.blankj.utilcode.util.ToastUtils

class StudyPlanViewModel(app: Application) : BaseDialogViewModel(app) {
    /**
     * Set by getData before launching and cleared in its final block; while it is true, further
     * getData calls return at once.
     */
    var isRequesting = false
    var isRequestTemplatePlanDetail = false
    private val templateRepository = TemplateRepository()
    private val repository = PlanRepository()

    val deleteResultLiveData = MutableLiveData<Int?>()

    val studyPackageDetail = MutableLiveData<StudyPackageDetail?>()

    /**
     * Holds one list that is changed in place and then reassigned to itself. The code assumes its
     * value is never null.
     */
    val mDates: MutableLiveData<ArrayList<PlanItemV2>> =
        MutableLiveData(arrayListOf())

    var pageSize = 20

    var refreshConfig = FastRefreshLayout.RefreshConfig()

    /**
     * Last page loaded, starting at 1; it moves only after a non-null result arrives.
     */
    var pageNum = 1

    val emptyLiveData = MutableLiveData(false)

    fun getData(more: Boolean, isShowLoading: Boolean = false) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        doLaunchOnNet({
            showPlanContent()
            // With pageNum 3, a load-more asks for page 4 and a refresh asks for page 1; pageNum
            // itself changes only once the result comes back.
            val nextPage = if (more) pageNum + 1 else 1

            val result = repository.getAllPlanListV2(
                nextPage, pageSize,2
            )
            if (result != null) {
                if (!more) {
                    pageNum = 1
                } else {
                    pageNum++
                }
            }
            postResult(result, more)
        }, {
            postResult(null, more)
            // The error view appears only when the list is empty, so rows already shown stay in
            // place; the retry repeats the same more flag.
            if (mDates.value!!.size == 0) {
                showErrorView { getData(more, isShowLoading) }
            }
        }, {
            refreshConfig.refreshFinished.value = true
            isRequesting = false
        }, showLoading = isShowLoading)
    }

    private fun postResult(result: PlanListResultV2?, more: Boolean) {
        if (result == null) {
            // A failed or null load on an empty list stops further load-more attempts; the empty
            // flag is left unchanged.
            if (mDates.value!!.size == 0) {
                refreshConfig.hasMore.value = false
            }
            return
        }
        val data = result.data!!
        val totalCount = result.totalCount
        if (!more) {
            mDates.value!!.clear()
            mDates.value!!.addAll(data)
        } else {
            mDates.value!!.addAll(data)
        }
        // Example: with totalCount 45 and pageSize 20, the list holds 45 rows after page 3, so
        // hasMore turns false.
        refreshConfig.hasMore.value = mDates.value!!.size < totalCount
        // Reassigning the same list is what notifies observers, since clear and addAll alone do
        // not.
        mDates.value = mDates.value!!
        if ((mDates.value?.size ?: 0) == 0) {
            showPlanEmpty()
        } else {
            showPlanContent()
        }
    }

    fun changeTemplatePlanTime(id: Long, startDate: String) {
        launch {
            val item = repository.changeTemplatePlanTime(id, startDate)
            if (item != null) {
                ToastUtils.showShort("修改成功")
            } else {
                ToastUtils.showShort("修改失败")
            }
        }
    }

    fun changeTemplatePlanTimeAndJump(
        context: Context,
        id: Long,
        startDate: String
    ) {
        launch {
            val item = repository.changeTemplatePlanTime(id, startDate)
            if (item != null) {
                TemplatePlanDetailActivity.start(context, id)
            } else {
                ToastUtils.showShort("修改失败")
            }
        }
    }

    fun deleteCustomPlan(adapterPosition: Int) {
        launch {
            // The adapter position must still match mDates. The deletePlan result is not checked
            // before page 1 is reloaded, and that reload is dropped if a list load is already
            // running.
            val id = mDates.value!![adapterPosition].id
            repository.deletePlan(id)
            getData(false)
        }
    }

    fun deletePlanById(id: Long, pos: Int) {
        launch {
            val result = repository.deletePlan(id)
            // Comparing with true makes a null result count as a failure; observers get the row
            // position on success and null otherwise.
            if (result == true) {
                deleteResultLiveData.value = pos
            } else {
                deleteResultLiveData.value = null
            }
        }
    }

    fun deleteTemplatePlan(adapterPosition: Int) {
        launch {
            val id = mDates.value!![adapterPosition].id
            repository.deleteTemplatePlan(id)
            getData(false)
        }
    }

    fun queryPlanByTemplateId(planTemplateId: Long) {
        if (isRequestTemplatePlanDetail) {
            return
        }
        isRequestTemplatePlanDetail = true

        doLaunchOnNet({
            showContentView()
            studyPackageDetail.value =
                templateRepository.getStudyPackageDetail(planTemplateId)
        }, {
            showErrorView(R.color.color_F5F6F7) { queryPlanByTemplateId(planTemplateId) }
        }, {
            isRequestTemplatePlanDetail = false
        }, showLoading = false)
    }

    /**
     * Clears the empty flag as well as showing content, which is why getData calls it at the start
     * of each load.
     */
    fun showPlanContent() {
        showContentView()
        emptyLiveData.value = false
    }

    fun showPlanEmpty() {
        emptyLiveData.value = true
    }

}
