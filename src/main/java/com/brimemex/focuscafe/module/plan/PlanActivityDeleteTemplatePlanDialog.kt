/*
 * Fills a NormalDialog that asks before deleting a template plan; the activity and position are
 * kept as fields for the confirm handler.
 */
package com.brimemex.focuscafe.module.plan

import com.brimemex.focuscafe.widget.dialog.NormalDialog

class PlanActivityDeleteTemplatePlanDialog(
    val activity: PlanActivity,
    val position: Int
) :
    Function1<NormalDialog, Unit> {
    override fun invoke(it: NormalDialog) {
        it.title("确定删除考霸计划吗？")
        it.message("删除考霸计划会同时删除底下所有专项计划和任务")
        // The confirm handler receives both this builder and the open dialog, giving it the
        // activity and the position.
        it.positiveButton(PlanActivityDeleteTemplatePlanConfirm(this, it))
        it.negativeButton {
            label = "取消"
            setClickListener { _ -> it.dismiss() }
        }
    }
}
