/*
 * Hosts a task list screen that switches among seven filter fragments inside one container.
 * Position ties three things together: the fragments list, the filterList titles and the FILTER_
 * constants, so index i names the same filter in all of them. Picking from the filter dialog calls
 * showFragment, which adds the fragment once, shows it, hides the rest, sets the title and records
 * curIndex. The add button then forwards to whichever fragment curIndex points at. init must build
 * filterList before its first showFragment call, because showFragment reads titles from it.
 */
package com.brimemex.focuscafe.module.task.tasklist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.common.IconListDialogFragment
import com.brimemex.focuscafe.common.IconListDialogFragment.UIBean
import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment
import com.brimemex.focuscafe.module.task.tasklist.child.AllTaskListFragment
import com.brimemex.focuscafe.module.task.tasklist.child.DelayFragment
import com.brimemex.focuscafe.module.task.tasklist.child.HistoryFinishedFragment
import com.brimemex.focuscafe.module.task.tasklist.child.MonthListFragment
import com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel
import com.brimemex.focuscafe.module.task.tasklist.child.TodayFinishedFragment
import com.brimemex.focuscafe.module.task.tasklist.child.TodayListFragment
import com.brimemex.focuscafe.module.task.tasklist.child.WeekListFragment
import androidx.fragment.app.Fragment
import app.databinding2.ActTaskListBinding
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils

class TaskListActivity : BaseActivity<ActTaskListBinding, TaskListViewModel>() {

    companion object {

        /**
         * Each value is a position in both fragments and filterList, so reordering either list
         * means renumbering these too.
         */
        const val FILTER_ALL = 0
        const val FILTER_TODAY = 1
        const val FILTER_WEEK = 2
        const val FILTER_MONTH = 3
        const val FILTER_DELAY = 4
        const val FILTER_TODAY_FINISHED = 5
        const val FILTER_HISTORY_FINISHED = 6

        fun start(context: Context) {
            // A fragment is started from its host activity
            val target: Any = context
            val ctx: Context = if (target is Fragment) target.requireActivity() else context
            val intent = Intent(ctx, TaskListActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK to open it in a task.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

    }

    /**
     * Entries can be swapped for the fragment manager's existing instances of the same class in
     * showFragment.
     */
    private val fragments = arrayListOf<Fragment>(
        AllTaskListFragment(),
        TodayListFragment(),
        WeekListFragment(),
        MonthListFragment(),
        DelayFragment(),
        TodayFinishedFragment(),
        HistoryFinishedFragment(),
    )
    /**
     * Starts at FILTER_ALL. The dialog uses it to mark the current choice, and the add button uses
     * it to pick its target.
     */
    private var curIndex = 0
    private lateinit var filterList: List<UIBean>

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_filter -> {
                // The picked index goes straight to showFragment, which ignores values outside the
                // list.
                IconListDialogFragment.show(supportFragmentManager, filterList, curIndex) {
                    showFragment(it)
                }
            }
            R.id.iv_add -> {
                val f = fragments[curIndex]
                // Only BaseTaskFragment subclasses can add a task. For any other fragment the tap
                // does nothing.
                if (f is BaseTaskFragment<*>) {
                    f.doAdd()
                }
            }
        }
    }

    private fun showFragment(i: Int) {
        // An out-of-range index, such as 7, returns before the title or curIndex change, leaving
        // the screen as it was.
        if (i < 0 || i >= fragments.size) return
        mBinding.tvTitle.text = filterList[i].title

        // Each fragment is added to the container once; later switches find it by class and only
        // change visibility, so its state survives filter changes.
        // Instances already held by the fragment manager, such as after recreation, take the
        // place of the new ones in the list.
        for (j in fragments.indices) {
            val restored = FragmentUtils.findFragment(supportFragmentManager, fragments[j]::class.java)
            if (restored != null) fragments[j] = restored
        }
        // After the swap above, this is null only the first time this filter is shown.
        val f = FragmentUtils.findFragment(supportFragmentManager, fragments[i]::class.java)
        if (f == null) {
            FragmentUtils.add(supportFragmentManager, fragments[i], R.id.container)
        }
        // Shows the fragment at position i and hides every other one in the list.
        FragmentUtils.showHide(i, fragments)

        curIndex = i

        // The two finished filters (5 and 6) disable the add button and dim it to 30 percent
        // opacity. Every other filter restores it.
        if (i == FILTER_TODAY_FINISHED || i == FILTER_HISTORY_FINISHED) {
            mBinding.ivAdd.isEnabled = false
            mBinding.ivAdd.alpha = 0.3f
        } else {
            mBinding.ivAdd.isEnabled = true
            mBinding.ivAdd.alpha = 1f
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        mBinding.viewModel = mViewModel
        // One listener serves the back, filter and add views. onClick tells them apart by view id.
        mBinding.clickListener = View.OnClickListener { onClick(it) }

        filterList = arrayListOf(
            UIBean(R.drawable.ic_filter_task_all, getString(R.string.filter_task_all)),
            UIBean(R.drawable.ic_filter_task_today, getString(R.string.filter_task_today)),
            UIBean(R.drawable.ic_filter_task_week, getString(R.string.filter_task_week)),
            UIBean(R.drawable.ic_filter_task_month, getString(R.string.filter_task_month)),
            UIBean(R.drawable.ic_filter_task_delay, getString(R.string.menu_home_delay)),
            UIBean(R.drawable.ic_filter_task_finish_today, getString(R.string.menu_home_today_finish)),
            UIBean(R.drawable.ic_filter_task_finish_history, getString(R.string.menu_home_history_finish)),
        )
        mBinding.tvTitle.text = filterList[curIndex].title

        showFragment(curIndex)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_task_list
    }

}
