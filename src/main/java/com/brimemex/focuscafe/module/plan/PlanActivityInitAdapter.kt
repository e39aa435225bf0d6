/*
 * Sets up the plan list adapter: it binds to the view model's mDates list, forwards taps to the
 * activity, and on long press shows a popup menu chosen by plan type. Plans whose type is not 1
 * get edit and delete; type 1 plans get delete only, which goes to template deletion.
 */
package com.brimemex.focuscafe.module.plan

import app.util.PopupMenuHelper
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class PlanActivityInitAdapter(private val activity: PlanActivity) :
    Function1<SimpleBindingAdapterWithClick, Unit> {
    override fun invoke(it: SimpleBindingAdapterWithClick) {
        // mDates must already hold a value when the adapter is set up; otherwise the !! throws.
        it.data = activity.viewModel.mDates.value!!
        it.setOnItemClick { position, v ->
            activity.onItemClick(position, v)
        }
        it.setOnItemLongClick { position, view ->
            val planRawData = activity.viewModel.mDates.value!![position] as PlanItemV2
            if (planRawData.type != 1) {
                PopupMenuHelper.show(activity, view, arrayOf("编辑", "删除")) { _, pos ->
                    when (pos) {
                        0 -> {
                            activity.gotoPlanEdit(position)
                        }
                        1 -> {
                            activity.deleteCustomPlan(position)

                        }
                    }
                }
            } else {
                // Type 1 entries only offer deletion
                PopupMenuHelper.show(activity, view, arrayOf("删除")) { _, pos ->
                    when (pos) {
                        0 -> {
                            val planRawData = activity.viewModel.mDates.value!![position] as PlanItemV2
                            // The type is read again at click time from the current list, so if
                            // the item at that position changed meanwhile, a non-type-1 plan goes
                            // to custom deletion instead.
                            if (planRawData.type != 1) {
                                activity.deleteCustomPlan(position)
                            } else {
                                activity.deleteTemplatePlan(position)
                            }
                        }
                    }
                }
            }
        }
    }
}
