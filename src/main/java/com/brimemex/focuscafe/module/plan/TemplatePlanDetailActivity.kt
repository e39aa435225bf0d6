/*
 * Shows one template plan, loaded through the view model by the id passed in the intent. Each
 * loaded detail replaces the list with a day header row followed by that day's plan items, and
 * refreshes the clock-in entrance and the study-material area. Scrolling fades the custom title
 * bar from transparent to solid. Long-pressing a plan row offers edit or delete. A delete changes
 * the list only when the view model reports the removed position. Share, start-date editing, the
 * study list, daily tasks and clock-in all read the latest detail value held by the view model.
 */
package com.brimemex.focuscafe.module.plan

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding2.ListItem
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import app.databinding2.ActTemplatePlanDetailBinding
import app.title.TextModel
import app.util.DateUtil
import app.util.PopupMenuHelper
import app.util.dpToPx
import app.util.visible
import app.decoration.TopSpaceDecoration
import app.share.sdk.open.builder.WebPageBuilder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.common.YMDPickerDialogFragment
import com.brimemex.focuscafe.module.clock.ClockCalendarActivity
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanActivity
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import com.brimemex.focuscafe.share.ShareDialog
import com.brimemex.focuscafe.share.SharePlatform
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import com.sdk.mxsdk.MXSdk

class TemplatePlanDetailActivity :
    BaseActivity<ActTemplatePlanDetailBinding, PlanViewModel>() {

    /**
     * Read from the intent in init. It is passed to every detail reload, to the daily task screen
     * and to the clock-in entrance.
     */
    private var mTemplateId: Long = 0
    private var mAdapter: SimpleBindingAdapterWithClick? = null
    /**
     * Set only when a loaded detail has showMaterial. Otherwise it stays 0, and the study list URL
     * is built with that value.
     */
    private var planTemplateId: Long = 0

    override fun getViewLayoutId(): Int = R.layout.act_template_plan_detail

    /**
     * Only PlanItemV2 rows can be edited. Day header rows at the same index are ignored.
     */
    private fun gotoPlanEdit(position: Int) {
        val item = mDatas[position]
        if (item is PlanItemV2) {
            AddPlanActivity.start(this, item.id)
        }
    }

    /**
     * The row is read again from mDatas only when the user confirms. The view model deletes the
     * plan, and the row is removed later by the deletedPosition observer, not here.
     */
    private fun deletePlan(position: Int) {
        NormalDialog.show(supportFragmentManager) {
            title("确定删除Plan？")
            message("删除Plan会同时删除Plan下所有任务，但会保留已完成的统计数据。")

            positiveButton {
                label = "确定"
                setClickListener {
                    val item = mDatas[position]
                    if (item is PlanItemV2) {
                        mViewModel.deletePlan(item.id, position)
                    }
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

    /**
     * View.NO_ID is -1, so this reacts only to clicks reported on a view without an id. Such a
     * click opens the plan's task list, with an empty string when the title is null.
     */
    private fun onItemClick(position: Int, v: View) {
        if (v.id < 0) {
            val item = mDatas[position]
            if (item is PlanItemV2) {
                TaskOfPlanActivity.start(this, item.id, item.title ?: "", true)
            }
        }
    }

    private fun initObserve() {
        // Any app-wide event reloads the detail, whatever it carries.
        CApplication.eventLiveData().observe(this, {
            mViewModel.loadTemplatePlanDetail(mTemplateId)
        })

        // The list and the adapter are updated at the same index so that later positions stay in
        // step with mDatas.
        mViewModel.deletedPosition().observe(this, {
            it?.apply {
                mDatas.removeAt(this)
                mAdapter?.notifyItemRemoved(this)
            }
        })

        // A null detail forces the bar to full opacity, because 44dp of scroll is the point where
        // gradualTop clamps to 1. A real detail resets the bar to transparent and rebuilds the
        // rows. Example: day 1 with two plans and day 3 with one plan gives five rows: header,
        // plan, plan, header, plan.
        mViewModel.templatePlanDetail().observe(this, {
            if (it == null) {
                gradualTop(dpToPx(44f))
            } else {
                aboutShowMaterial(it)
                gradualTop(0)
                mDatas.clear()
                it.planPage?.data?.forEach { dayInfo ->
                    mDatas.add(TextModel("第${dayInfo.day}天开始"))
                    dayInfo.dayPlanList?.apply {
                        mDatas.addAll(this)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // The status bar is made transparent so the title bar draws behind it. For that reason the
        // bar's height is 44dp plus the status bar height, and fitsSystemWindows pads its content
        // below the icons.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        val layoutParams =
            (mBinding.includedBinding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = SizeUtils.dp2px(44f) + BarUtils.getStatusBarHeight()
            }
        mBinding.includedBinding.root.layoutParams = layoutParams
        mBinding.includedBinding.root.fitsSystemWindows = true

        mBinding.includedBinding.helpButton.setImageResource(R.drawable.ic_upload)
        mBinding.includedBinding.helpButton.visibility = View.VISIBLE

        // A missing id, which the intent reads as 0, shows a toast and closes the screen.
        mTemplateId = intent.getLongExtra(EXTRA_PARAMS_ID, 0)
        if (mTemplateId == 0L) {
            ToastUtils.showShort("id不存在")
            finish()
        }
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener {
            onClick(it)
        }

        // The scroll position drives the title bar fade, so the bar turns solid after 44dp of
        // scrolling.
        mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            gradualTop(scrollY)
        }

        gradualTop(0)

        // The adapter holds the same mDatas list, so every change to mDatas must be followed by a
        // notify call on the adapter.
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            data = mDatas
            setOnItemClick { position, v ->
                onItemClick(position, v)
            }
            // The menu is offered only on plan rows. Index 0 opens the edit screen and index 1
            // asks for delete confirmation.
            setOnItemLongClick { position, v ->
                val item = mDatas[position]
                if (item is PlanItemV2) {
                    PopupMenuHelper.show(
                        this@TemplatePlanDetailActivity,
                        v,
                        arrayOf("编辑", "删除")
                    ) { _, index ->
                        if (index == 0) {
                            gotoPlanEdit(position)
                        } else if (index == 1) {
                            deletePlan(position)
                        }
                    }
                }
            }
        }

        mBinding.recyclerView.apply {
            withLinearLayoutManager(this@TemplatePlanDetailActivity).adapter = mAdapter
            addItemDecoration(TopSpaceDecoration(SizeUtils.dp2px(12f)))
        }

        initObserve()

        mViewModel.loadTemplatePlanDetail(mTemplateId)
    }

    /**
     * Every share field comes from the currently loaded detail. When shareImage is empty, the
     * launcher icon is decoded as the thumbnail.
     */
    private fun share() {
        ShareDialog.show(this, WebPageBuilder::class.java, {
            url(mViewModel.templatePlanDetail().value?.shareUrl)
            title(mViewModel.templatePlanDetail().value?.shareTitle)
            description(mViewModel.templatePlanDetail().value?.title)

            if (TextUtils.isEmpty(mViewModel.templatePlanDetail().value?.shareImage)) {
                thumb(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            } else {
                thumb(mViewModel.templatePlanDetail().value?.shareImage)
            }
            build()
        }) {
            // Adds a copy-link entry that puts shareUrl on the clipboard, labelled with the app
            // name, and then closes the dialog.
            val dataList = ArrayList<SharePlatform>()
            dataList.add(SharePlatform.COPY_LINK)
            extraShare(dataList) {
                ClipboardUtils.copyText(
                    getString(R.string.cafe_app_name),
                    mViewModel.templatePlanDetail().value?.shareUrl
                )
                ToastUtils.showShort("复制成功")
                dismissAllowingStateLoss()
            }
            // For the MXSdk share target, the message is built from shareUrl as plain text.
            getShareMessageCallBack = {
                MXSdk.createTextMessage(mViewModel.templatePlanDetail().value?.shareUrl)
            }
        }
    }

    private fun editStartTime() {
        // The picker opens at the parsed startDate, or at the current time when parsing gives
        // null. The lambda's d parameter hides this outer d inside the callback.
        val d = DateUtil.parseDate(mViewModel.templatePlanDetail().value?.startDate) ?: System.currentTimeMillis()
        YMDPickerDialogFragment.show(supportFragmentManager, timeMillis = d) { y: String, m: String, d: String ->
            NormalDialog.show(supportFragmentManager) {
                title("确定修改开始时间吗？")
                message("修改后各专项Plan和Plan下的任务的时间都将同步更新。")

                positiveButton {
                    label = "确定"
                    setClickListener {
                        mViewModel.templatePlanDetail().value?.apply {
                            // The picked parts are joined in year-month-day order with hyphens.
                            // The update runs only if a detail is loaded, and it uses that
                            // detail's id.
                            mViewModel.updateStartDate(id, "$y-$m-$d")
                        }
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
    }

    /**
     * Opens the study list web page with planTemplateId as its query parameter.
     */
    private fun toStudyList() {
        NativeWebActivity.start(
            this@TemplatePlanDetailActivity,
            true,
            resources.getString(R.string.study_list_data),
            "https://app.example/h5/html/textbookList.html?templateId=$planTemplateId",
            0,
            false
        )
    }

    /**
     * The request code for the clock calendar, checked again in onActivityResult.
     */
    val REQUEST_CDOE = 1001
    private fun onClick(it: View) {
        when (it.id) {
            R.id.iv_left -> finish()
            R.id.iv_right -> share()
            R.id.tv_start_time -> editStartTime()
            // Both the text and its surrounding area open the study list.
            R.id.tv_template_plan_detail_to_study,
            R.id.v_area_template_plan_detail_to_study -> toStudyList()
            R.id.tv_template_plan_detail_to_task -> {
                // startDate is passed as null if no detail has loaded yet.
                DailyTemplatePlanActivity.start(
                    this,
                    mTemplateId,
                    mViewModel.templatePlanDetail().value?.startDate
                )
            }
        }
    }

    /**
     * Holds TextModel day headers mixed with PlanItemV2 rows. Every click handler indexes this
     * list by adapter position and checks the row type.
     */
    private val mDatas = ArrayList<ListItem>()

    /**
     * 随滑动距离渐变标题栏背景和图标、文字颜色
     */
    private fun gradualTop(scrollY: Int) {
        // The fraction of 44dp scrolled is capped at 1. Example: a 22dp scroll gives 0.5, so the
        // background alpha is 127.
        val dest = 1.0f * scrollY / SizeUtils.dp2px(44f)//44dp为滑动距离
        val alpha = (if (dest > 1) 1.0f else dest)
        val bg = ColorDrawable(ContextCompat.getColor(this, R.color.color_F5F6F7))
        bg.alpha = (alpha * 255).toInt()
        mBinding.includedBinding.root.background = bg

        // Icons blend from opaque white (-0x1) to color_24304C. The title blends from fully
        // transparent (0x0) to the same color, so it appears only as the bar fills in.
        val evaluate = ArgbEvaluator().evaluate(alpha, -0x1, ContextCompat.getColor(this, R.color.color_24304C)) as Int
        val evaluate2 = ArgbEvaluator().evaluate(alpha, 0x0, ContextCompat.getColor(this, R.color.color_24304C)) as Int
        val valueOf = ColorStateList.valueOf(evaluate)
        mBinding.includedBinding.backButton.imageTintList = valueOf
        mBinding.includedBinding.helpButton.imageTintList = valueOf
        mBinding.includedBinding.titleLabel.setTextColor(evaluate2)
    }

    /**
     * Views shown and the 120dp end margin set here are not reverted if a later load has
     * showMaterial false.
     */
    private fun aboutShowMaterial(data: TemplatePlanDetail) {
        // 是否展示规划资料
        if (data.showMaterial) {
            planTemplateId = data.templateId
            mBinding.dividerView.visible()
            mBinding.subtitleText.visible()

            val params = (mBinding.actionText.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = SizeUtils.dp2px(120f)
            }
            mBinding.actionText.layoutParams = params
        }

        // 打卡入口
        mBinding.clockinEntrance.setMClickBlock { planId, templatedId ->
            ClockCalendarActivity.startForResult(
                this,
                REQUEST_CDOE,
                planId,
                templatedId,
                mViewModel.templatePlanDetail().value?.startDate
            )
        }
        // The entrance gets no plan id, only the template id.
        mBinding.clockinEntrance.setIds(null, mTemplateId)

        mBinding.clockinEntrance.setInfo(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the clock calendar reloads the detail.
        if (requestCode == REQUEST_CDOE) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.loadTemplatePlanDetail(mTemplateId)
            }
        }
    }

    companion object {
        const val EXTRA_PARAMS_ID = "params_id"
        fun start(context: Context, paramsId: Long) {
            // A Fragment is replaced by its host activity. Any other non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            val ctx: Context = if ((context as Any) is Fragment) {
                (context as Any as Fragment).requireActivity()
            } else {
                context
            }
            val intent = Intent(ctx, TemplatePlanDetailActivity::class.java)
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_PARAMS_ID, paramsId)
            ctx.startActivity(intent)
        }
    }
}
