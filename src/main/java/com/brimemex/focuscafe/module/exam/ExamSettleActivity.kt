/*
 * Shows and edits the user's exam target: a single-choice grid of exam types, an optional custom
 * name, a major and an exam date. The data comes from the JSON extra, else the cached
 * "last_exam_target" preference, else the view model's getUserExamTarget. Any of these feeds
 * refreshData, which fills the grid and the fields. Saving validates the fields, builds an
 * ExamUserTarget and sends it to the view model, and the activity finishes once saveResult reports
 * true.
 */
package com.brimemex.focuscafe.module.exam

import app.common.net.getGson
import app.common.net.toJson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.common.YMDPickerDialogFragment
import com.brimemex.focuscafe.databinding.ActExamSettleBinding
import com.brimemex.focuscafe.module.exam.item.ExamTypeItem
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import com.brimemex.focuscafe.util.DateUtils
import app.util.DateUtil
import app.util.GridSpacingItemDecoration
import app.util.PreferenceHelper
import app.util.dpToPx
import com.brimemex.focuscafe.widget.MaxLengthFilter
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

class ExamSettleActivity : BaseActivity<ActExamSettleBinding, ExamSettleViewModel>() {

    companion object {
        const val EXTRA_EXAM_RESULT_JSON = "params_exam_result_json"

        @JvmStatic
        fun start(context: Context, examResult: ExamResult?) {
            // A fragment is started from its hosting activity
            val ctx = if ((context as Any) is Fragment) (context as Any as Fragment).requireActivity() else context
            val intent = Intent(ctx, ExamSettleActivity::class.java)
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A null result is sent as an empty string, which makes init fall back to the cached
            // preference.
            val resultJson = examResult?.let { it.toJson() } ?: ""
            intent.putExtra(EXTRA_EXAM_RESULT_JSON, resultJson)
            ctx.startActivity(intent)
        }
    }

    /**
     * Null means no type is chosen yet, and 0 means a custom name typed into aetOther.
     */
    private var paramsTypeId: Long? = null
    /**
     * Holds the stored exam date, or the "year-month-day" text from the picker.
     */
    private var paramsExamDate: String? = null

    private var examResult: ExamResult? = null

    /**
     * The adapter is built on first access through mOptionsAdapter, which happens in initOptions,
     * and its item clicks are routed to clickItem.
     */
    private val optionsAdapterDelegate = lazy {
        SimpleBindingAdapterWithClick.create(this) {
            setOnItemClick { position, v ->
                clickItem(position, v)
            }
        }
    }

    private val mOptionsAdapter: SimpleBindingAdapterWithClick by optionsAdapterDelegate

    /**
     * The checks run in order and stop at the first failure, so the user sees only one toast at a
     * time.
     */
    private fun checkParams(): Boolean {
        when {
            paramsTypeId == null -> {
                ToastUtils.showShort("请选择考试名称")
                return false
            }
            paramsTypeId == 0L && mBinding.aetOther.text?.length ?: 0 == 0 -> {
                ToastUtils.showShort("请输入考试名称")
                return false
            }
            paramsExamDate == null -> {
                ToastUtils.showShort("请选择考试时间")
                return false
            }
            // Today's date, formatted as yyyy-MM-dd, is compared with the chosen date, and a
            // negative result blocks saving.
            DateUtils.compareDate(SimpleDateFormat("yyyy-MM-dd").format(Date()), paramsExamDate ?: "") < 0 -> {
                ToastUtils.showShort("考试日期必须大于当前日期")
                return false
            }
        }
        return true
    }


    /**
     * Keeps the grid single-choice by marking the tapped row and clearing the old one. Only the
     * rows that changed are redrawn.
     */
    private fun clickItem(position: Int, v: View) {
        var selectItem: ExamTypeItem? = null
        for ((index, o) in mOptionsAdapter.data.withIndex()) {
            if (o is ExamTypeItem) {
                if (index == position) {
                    o.isSelected = true
                    mOptionsAdapter.notifyItemChanged(index)
                    selectItem = o
                } else if (o.isSelected) {
                    o.isSelected = false
                    mOptionsAdapter.notifyItemChanged(index)
                }
            }
        }
        // If the tapped row is not an ExamTypeItem, the previous paramsTypeId is kept.
        if (selectItem != null) {
            paramsTypeId = selectItem.examType?.id
        }
        // Type id 0 stands for a custom exam name typed by the user
        if (selectItem?.examType?.id == 0L) {
            mBinding.aetOther.isEnabled = true
            KeyboardUtils.showSoftInput(mBinding.aetOther)
            mBinding.aetOther.setSelection(mBinding.aetOther.text?.length ?: 0)
        } else {
            mBinding.aetOther.isEnabled = false
            KeyboardUtils.hideSoftInput(mBinding.aetOther)
        }
    }

    override fun likeDialog(): Boolean = true

    override fun getViewLayoutId(): Int = R.layout.act_exam_settle

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.vm = mViewModel
        mBinding.onClick = View.OnClickListener { onClick(it) }
        // Limits the major to 10 characters and shows the given toast text when the limit is hit.
        mBinding.etMajor.filters = arrayOf(MaxLengthFilter(10, "最多可输入10个字"))
        initOptions()
        // Any parsing failure is swallowed. initObserver sits outside the try, so it is registered
        // either way.
        try {
            var newExamResultStr = intent.getStringExtra(EXTRA_EXAM_RESULT_JSON)
            // Fall back to the last cached exam target
            if (newExamResultStr.isNullOrEmpty()) {
                newExamResultStr = PreferenceHelper.getSharedPrefs(true).getString("last_exam_target", "")
            }
            if (!newExamResultStr.isNullOrEmpty()) {
                examResult = getGson().fromJson(newExamResultStr, ExamResult::class.java)
                // The date is copied into paramsExamDate so that a save with no new pick still
                // passes the date check.
                paramsExamDate = examResult?.examUserTarget?.examDate
                refreshData()
            } else {
                mViewModel.getUserExamTarget()
            }
        } catch (e: Throwable) {
            //ignore
        }
        initObserver()
    }


    private fun initObserver() {
        // Only a true result closes the screen, so a failed save leaves the user on the form.
        mViewModel.saveResult.observe(this) {
            if (it) {
                finish()
            }
        }
        // Fires after getUserExamTarget and goes through the same refresh path as the intent or
        // cached data.
        mViewModel.examResult.observe(this) {
            examResult = it
            paramsExamDate = it?.examUserTarget?.examDate
            refreshData()
        }
    }

    private fun initOptions() {
        mBinding.rvOptions.adapter = mOptionsAdapter
        mBinding.rvOptions.layoutManager = GridLayoutManager(this, 3)
        // Guards against stacking a second spacing decoration if this runs again.
        if (mBinding.rvOptions.itemDecorationCount == 0) {
            mBinding.rvOptions.addItemDecoration(GridSpacingItemDecoration(
                dpToPx(12f),
                dpToPx(16f),
                false
            ))
        }
        mBinding.aetOther.filters = arrayOf(MaxLengthFilter(10, "最多可输入10个字"))
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.fl_exam_time -> {
                // The picker opens on the current target date, or on the present time when none
                // can be parsed.
                YMDPickerDialogFragment.show(supportFragmentManager, "考试时间", DateUtil.parseDate(paramsExamDate)
                    ?: System.currentTimeMillis()) { year, month, day ->
                    mBinding.tvExamTime.setTextColor(getColor(R.color.color_24304C))
                    mBinding.tvExamTime.text = "$year/$month/$day"
                    // Month and day are not zero-padded here, so a pick can yield "2024-3-5";
                    // DateUtil.parseDate and compareDate must accept that form.
                    paramsExamDate = "$year-$month-$day"
                }
            }
            R.id.tv_cancel -> {
                finish()
            }
            // The custom name is sent only for type 0. Other types send an empty name.
            R.id.tv_save -> if (checkParams()) {
                val examUserTarget = ExamResult.ExamUserTarget(
                    paramsExamDate,
                    mBinding.etMajor.text?.toString() ?: "",
                    paramsTypeId,
                    if (paramsTypeId == 0L) mBinding.aetOther.text?.toString() ?: "" else ""
                )
                mViewModel.updateUserExamTarget(examUserTarget)
            }
        }
    }

    /**
     * Rebuilds the grid from examTypeList and marks each type whose id equals the target's
     * examTypeId. For example, ids [1, 2, 0] with examTypeId 2 select the second cell.
     */
    private fun refreshData() {
        val result = examResult ?: return
        val list = mutableListOf<ExamTypeItem>()
        result.examTypeList?.forEach {
            val isSelect = it.id == result.examUserTarget?.examTypeId
            val item = ExamTypeItem(it, isSelect)
            list.add(item)
        }
        mOptionsAdapter.data = list
        mOptionsAdapter.notifyDataSetChanged()

        // Resets paramsTypeId from the grid, so if no type matches the target it becomes null and
        // checkParams asks the user to choose one.
        paramsTypeId = list.firstOrNull {
            it.isSelected
        }?.let {
            it.examType?.id
        }

        // A stored custom target re-enables the name field and fills it with the saved name.
        if (result.examUserTarget?.examTypeId == 0L) {
            mBinding.aetOther.isEnabled = true
            mBinding.aetOther.setText(result.examUserTarget?.examTypeName)
        }


        // The time label changes only when the stored date parses, so otherwise it keeps its
        // placeholder text and color.
        DateUtil.parseDate(result.examUserTarget?.examDate)?.let {
            mBinding.tvExamTime.setTextColor(getColor(R.color.color_24304C))
            mBinding.tvExamTime.text = DateUtils.formatDate(it)
        }

        mBinding.etMajor.setText(result.examUserTarget?.examMajor)
    }
}
