/*
 * Shows one-time onboarding tips as popups beside an anchor view. Each method saves a flag in the
 * shared preferences and builds a view sized to match its popup. It then posts a Runnable task to
 * the anchor, so the popup opens later from the anchor's message queue rather than inside the
 * call. Three methods check their flag first and return false when the tip was already shown. The
 * two create-task methods set their flag but do not read it here.
 */
package com.brimemex.focuscafe.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.click.clickDelay
import app.util.PreferenceHelper
import app.util.dpToPx
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity

object ShowGuideUtil {

    fun showAddTaskTip(context: Context, anchor: View): Boolean {
        if (PreferenceHelper.getSharedPrefs(false).getBoolean("guide_add_task_showed", false)) {
            return false
        }
        // The flag is saved before anything is posted, so the tip counts as shown even if the
        // popup never appears.
        PreferenceHelper.getSharedPrefs(false).put("guide_add_task_showed", true)

        val iv = ImageView(context)
        // This size must stay equal to the popup size in ShowAddTaskTipTask; change both together.
        iv.layoutParams = ViewGroup.LayoutParams(dpToPx(314f), dpToPx(144f))
        iv.setImageResource(R.drawable.tip_add_task)

        anchor.post(ShowAddTaskTipTask(iv, anchor))
        return true
    }

    fun showCreateTaskTip1(context: Context, anchor: View) {
        // The flag is written on every call without being checked, so this tip shows each time the
        // method runs.
        PreferenceHelper.getSharedPrefs(false).put("guide_create_task_showed1", true)

        // The view is inflated with a null parent, so it carries no layout params until they are
        // set on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.popupwindow_focus_time, null)
        view.layoutParams = ViewGroup.LayoutParams(dpToPx(324f), dpToPx(128f))
        // Tapping the content image opens a NativeWebActivity on the tomato-plan guide page.
        view.findViewById<ImageView>(R.id.iv_content).clickDelay(View.OnClickListener {
            NativeWebActivity.start(it.context, false, "", "https://guide.example/plan/introduce?page=tomato", 0, true, null)
        })

        anchor.post(ShowCreateTaskTip1Task(view, anchor))
    }

    fun showCreateTaskTip2(context: Context, anchor: View) {
        PreferenceHelper.getSharedPrefs(false).put("guide_create_task_showed2", true)

        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(dpToPx(324f), dpToPx(155f))
        iv.setImageResource(R.drawable.tip_task_coffee_count)

        anchor.post(ShowCreateTaskTip2Task(iv, anchor))
    }

    fun showInputPlanNameTip(context: Context, anchor: View): Boolean {
        if (PreferenceHelper.getSharedPrefs(false).getBoolean("guide_plan_input_showed", false)) {
            return false
        }
        PreferenceHelper.getSharedPrefs(false).put("guide_plan_input_showed", true)

        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(dpToPx(331f), dpToPx(103f))
        iv.setImageResource(R.drawable.tip_input_task_name)

        anchor.post(ShowInputPlanNameTipTask(iv, anchor))
        return true
    }

    fun showTemplatePlanTip(context: Context, anchor: View): Boolean {
        if (PreferenceHelper.getSharedPrefs(false).getBoolean("guide_template_plan_showed", false)) {
            return false
        }
        PreferenceHelper.getSharedPrefs(false).put("guide_template_plan_showed", true)

        val iv = ImageView(context)
        // The fractional 202.48 dp height matches ShowTemplatePlanTipTask exactly, so the image
        // fills the popup.
        iv.layoutParams = ViewGroup.LayoutParams(dpToPx(317f), dpToPx(202.48f))
        iv.setImageResource(R.drawable.tip_template_plan)

        anchor.post(ShowTemplatePlanTipTask(iv, anchor))
        return true
    }
}
