package com.brimemex.focuscafe.module.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity

/** Shown in place of the plan list while the user has no plan: a button creates the first one. */
class EmptyPlanFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_empty_plan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_create_plan).setOnClickListener {
            AddPlanActivity.start(requireActivity())
        }
    }

    companion object {
        fun newInstance() = EmptyPlanFragment()
    }
}
