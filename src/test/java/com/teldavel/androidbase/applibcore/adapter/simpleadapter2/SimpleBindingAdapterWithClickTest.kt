package com.teldavel.androidbase.applibcore.adapter.simpleadapter2

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RotatableBadgeBinding
import app.databinding2.TaskItemBinding2
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.rkexs.initLinear
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A task list as the task screens build it: rows by layout, bound items, taps by position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleBindingAdapterWithClickTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun rowsBindTheirItemsAndTapsReportThePosition() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val clicks = mutableListOf<Pair<Int, Any>>()
        val adapter = SimpleBindingAdapterWithClick.create(owner) {
            setNewData(
                arrayListOf(
                    TaskItem(id = 1, content = "read", priority = 1, startTime = 540),
                    LoadMoreItem(),
                    FinishedTitleItem(count = 3),
                    TaskItem(id = 2, content = "done", status = 1)
                )
            )
            setOnItemClick { position, _ -> clicks.add(position to getItems()[position]) }
        }
        val recyclerView = RecyclerView(context).initLinear(context)
        recyclerView.adapter = adapter
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, recyclerView.childCount)
        val first = recyclerView.getChildViewHolder(recyclerView.getChildAt(0))
                as SimpleBindingAdapterWithClick.BindingViewHolder
        val taskBinding = first.binding as TaskItemBinding2
        assertEquals("read", taskBinding.titleText.text.toString())
        assertEquals("09:00", taskBinding.subtitleText.text.toString())
        val finished = recyclerView.getChildViewHolder(recyclerView.getChildAt(2))
                as SimpleBindingAdapterWithClick.BindingViewHolder
        assertEquals("3", (finished.binding as RotatableBadgeBinding).mboundView1.text.toString())

        recyclerView.getChildAt(1).performClick()
        taskBinding.rightContainer.performClick()
        assertEquals(listOf(1, 0), clicks.map { it.first })
        assertEquals(LoadMoreItem::class.java, clicks[0].second.javaClass)
    }
}
