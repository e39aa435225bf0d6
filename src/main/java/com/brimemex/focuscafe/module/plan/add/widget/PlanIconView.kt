package com.brimemex.focuscafe.module.plan.add.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.plan.item.ImageItem
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

/** The plan icons in a grid; tapping one selects it as the request's icon. */
class PlanIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val items = ICONS.map { ImageItem(it) }
    private var params: CreatePlanRequest? = null

    init {
        layoutManager = GridLayoutManager(context, 5)
    }

    fun bindParams(owner: LifecycleOwner, params: CreatePlanRequest) {
        this.params = params
        items.forEach { it.isSelected = it.planIcon == params.icon }
        val adapter = SimpleBindingAdapterWithClick.create(owner) { position, _ ->
            items.forEach { it.isSelected = false }
            items[position].isSelected = true
            this.params?.icon = items[position].planIcon
            this.adapter?.notifyDataSetChanged()
        }
        adapter.data = items
        this.adapter = adapter
    }

    companion object {
        /** The names the plan_icon binding adapter draws. */
        val ICONS = listOf(
            "plan_study", "plan_work", "plan_health", "plan_money_manager", "plan_english",
            "plan_math", "plan_spurt", "plan_prepare", "plan_politcis"
        )
    }
}
