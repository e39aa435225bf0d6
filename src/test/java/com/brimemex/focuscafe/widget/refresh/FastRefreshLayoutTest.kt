package com.brimemex.focuscafe.widget.refresh

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paging as a list view model drives it: load-more follows hasMore while the screen lives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastRefreshLayoutTest {

    @Test
    fun loadMoreFollowsHasMoreWhileTheOwnerLives() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val config = FastRefreshLayout.RefreshConfig().apply {
            setOnRefreshListener { }
            setOnLoadMoreListener { }
        }
        val layout = FastRefreshLayout(RuntimeEnvironment.getApplication())
        layout.bind(config, owner)
        assertTrue(layout.isLoadMoreEnabled())

        config.hasMore.postValue(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(layout.isLoadMoreEnabled())

        config.hasMore.value = true
        assertTrue(layout.isLoadMoreEnabled())

        owner.registry.currentState = Lifecycle.State.DESTROYED
        config.hasMore.value = false
        assertTrue(layout.isLoadMoreEnabled())
    }
}
