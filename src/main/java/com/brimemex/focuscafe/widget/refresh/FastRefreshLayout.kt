package com.brimemex.focuscafe.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-refresh / load-more layout driven by a RefreshConfig that a view model holds: the
 * config carries the listeners, and the view model posts to its LiveData when a request is done
 * (refreshFinished) and whether a next page exists (hasMore). Without a header in the layout it
 * takes [Header] when attached, as the library does with a default header, so a refresh started
 * in code (autoRefresh) runs through to the refresh listener.
 */
class FastRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * Hands the config's listeners to the layout and follows its LiveData while owner lives:
     * a finished request ends the refresh and the load-more in progress; hasMore switches
     * load-more on or off.
     */
    fun bind(config: RefreshConfig, owner: LifecycleOwner) {
        config.refreshCallback?.let { setOnRefreshListener(it) }
        config.loadMoreCallback?.let { setOnLoadMoreListener(it) }
        setEnableLoadMore(config.loadMoreCallback != null)
        config.refreshFinished.observe(owner) {
            if (it == true) {
                finishRefresh()
                finishLoadMore()
            }
        }
        config.hasMore.observe(owner) {
            if (it != null) {
                setEnableLoadMore(it && config.loadMoreCallback != null)
            }
        }
    }

    override fun onAttachedToWindow() {
        if (refreshHeader == null) setRefreshHeader(Header(context))
        super.onAttachedToWindow()
    }

    /** Whether pulling up loads a next page now. */
    fun isLoadMoreEnabled(): Boolean = mEnableLoadMore

    /** The plainest refresh header: a spinner while the list reloads. */
    class Header(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
        init {
            val size = (24 * resources.displayMetrics.density).toInt()
            addView(ProgressBar(context), RelativeLayout.LayoutParams(size, size).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        }
    }

    class RefreshConfig {
        var refreshCallback: OnRefreshListener? = null
            private set
        var loadMoreCallback: OnLoadMoreListener? = null
            private set

        /** Post true when a refresh or load-more request has finished. */
        val refreshFinished = MutableLiveData<Boolean>()

        /** Post whether a next page exists. */
        val hasMore = MutableLiveData<Boolean>()

        fun setOnRefreshListener(listener: OnRefreshListener) {
            refreshCallback = listener
        }

        fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
            loadMoreCallback = listener
        }
    }
}
