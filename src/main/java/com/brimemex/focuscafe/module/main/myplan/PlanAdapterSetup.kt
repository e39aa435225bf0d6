/*
 * Binds the plan list adapter to the view model's current plan data and sends each item click,
 * throttled by clickDelay, to the fragment.
 */
package com.brimemex.focuscafe.module.main.myplan

import app.click.clickDelay
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class PlanAdapterSetup(
    private val fragment: MyPlanFragment
) : Function1<SimpleBindingAdapterWithClick, Unit> {

    override fun invoke(adapter: SimpleBindingAdapterWithClick) {
        val planLiveData = fragment.viewModel.planLiveData
        // The `!!` throws if planLiveData has no value yet, so this must run after the plans are
        // loaded.
        adapter.data = planLiveData.value!!
        adapter.setOnItemClick { position, view ->
            view.clickDelay({
                fragment.onPlanItemClick(position, view)
            })
        }
    }
}
