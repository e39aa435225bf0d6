/*
 * Loads a plan list page by page into a LiveData list and switches the base view between content,
 * empty and error states. getData blocks overlapping requests with isRequesting and asks for
 * either page 1 or the page after pageNum. pageNum moves only when the repository returns a
 * result. postResult then replaces or extends the list and works out hasMore from totalCount. The
 * delete actions reload page 1 once the repository call returns.
 */
package com.brimemex.focuscafe.module.plan

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.PlanListResultV2
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import com.blankj.utilcode.util.ToastUtils

class CustomPlanListViewModel(app: Application) : BaseViewModel(app) {
    val mDates = MutableLiveData<ArrayList<PlanItemV2>>(arrayListOf())
    private val repository = PlanRepository()
    var emptyClickListener: (() -> Unit)? = null
    var pageSize = 20
    var pageNum = 0
    var isRequesting = false
    var refreshConfig = FastRefreshLayout.RefreshConfig().apply {
        // Pull-to-refresh reloads from page 1, and load-more fetches the next page.
        setOnRefreshListener { getData(false) }
        setOnLoadMoreListener { getData(true) }
    }

    init {
        // pageNum holds the last page loaded, so before any load a load-more asks for page 2.
        pageNum = 1
    }

    private fun postResult(result: PlanListResultV2?, more: Boolean) {
        // A null result keeps the items already shown and only turns off load-more when nothing is
        // listed.
        result ?: let {
            if (mDates.value!!.size == 0) {
                refreshConfig.hasMore.value = false
            }
            return
        }
        val list = result.data ?: emptyList()
        val totalCount = result.totalCount
        if (!more) {
            mDates.value!!.clear()
            mDates.value!!.addAll(list)
        } else {
            mDates.value!!.addAll(list)
        }
        // With totalCount 45 and pageSize 20, hasMore stays true after 20 and 40 items and turns
        // false at 45.
        refreshConfig.hasMore.value = mDates.value!!.size < totalCount
        // The list was changed in place, so setting it again is what notifies observers.
        mDates.value = mDates.value!!

        mDates.value?.let {
            if (it.isEmpty()) {
                showPlanEmpty()
            } else {
                showPlanContent()
            }
        } ?: showPlanEmpty()
    }

    fun changeTemplatePlanTimeAndJump(
        context: Context, id: Long,
        startDate: String
    ) {
        launch {
            val result = repository.changeTemplatePlanTime(id, startDate)
            // A null result shows a short failure toast and does not open the detail screen.
            result?.run {
                TemplatePlanDetailActivity.start(
                    context,
                    id
                )
            } ?: ToastUtils.showShort("修改失败")
        }
    }

    fun deleteCustomPlan(item: PlanItemV2) {
        launch {
            repository.deletePlan(item.id)
            // If a request is already running, isRequesting makes this reload do nothing.
            getData(false, false)
        }
    }

    fun deleteTemplatePlan(item: PlanItemV2) {
        launch {
            repository.deleteTemplatePlan(item.id)
            getData(false, false)
        }
    }

    fun getData(
        more: Boolean,
        isShowLoading: Boolean = false
    ) {
        // Ignores calls while a request is running, so a refresh and a load-more cannot overlap.
        if (isRequesting) return
        isRequesting = true
        doLaunchOnNet({
            showPlanContent()
            val pageNumLocal = if (more) {
                pageNum + 1
            } else {
                1
            }
            var result: PlanListResultV2? = repository.getAllPlanListV2(
                pageNumLocal,
                pageSize, 1
            )
            // pageNum moves only on success, so a failed load-more asks for the same page again.
            result?.run {
                if (!more) {
                    pageNum = 1
                } else {
                    pageNum += 1
                }
            }

            postResult(result, more)
        }, {
            postResult(null, more)
            // Offer a retry when nothing has been loaded yet
            if (mDates.value!!.size == 0) {
                showErrorView {
                    getData(more, isShowLoading)
                }
            }
        }, {
            // Ends the refresh animation and clears the guard so the next getData call can run.
            refreshConfig.refreshFinished.value = true
            isRequesting = false
        }, showLoading = isShowLoading)
    }

    fun getItemData(position: Int): PlanItemV2? {
        return mDates.value?.getOrNull(position)
    }

    fun showPlanContent() {
        showContentView()
    }

    fun showPlanEmpty() {
        showEmptyView(
            R.color.transparent,
            R.drawable.ic_empty_self_build_plan,
            R.string.empty_content_custom_plan,
            getApplication<Application>().getString(R.string.empty_btn_create_plan)
        ) {
            emptyClickListener?.invoke()
        }
    }
}
