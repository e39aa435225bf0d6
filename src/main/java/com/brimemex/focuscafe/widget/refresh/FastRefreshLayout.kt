package com.brimemex.focuscafe.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh / load-more layout driven by a RefreshConfig that a view model holds: the
 * config carries the listeners, and the view model posts to its LiveData when a request is done
 * (refreshFinished) and whether a next page exists (hasMore).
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

    fun bindConfig(config: RefreshConfig, owner: LifecycleOwner) = bind(config, owner)

    fun setConfig(config: RefreshConfig, owner: LifecycleOwner) = bind(config, owner)

    fun initFastConfig(config: RefreshConfig, owner: LifecycleOwner) = bind(config, owner)

    fun startRefresh() {
        autoRefresh()
    }

    /** Whether pulling up loads a next page now. */
    fun isLoadMoreEnabled(): Boolean = mEnableLoadMore

    class RefreshConfig {
        var refreshCallback: OnRefreshListener? = null
            private set
        var loadMoreCallback: OnLoadMoreListener? = null
            private set

        /** Post true when a refresh or load-more request has finished. */
        val refreshFinished = MutableLiveData<Boolean>()
        val refreshComplete get() = refreshFinished
        val finishLoading get() = refreshFinished
        val loadFinished get() = refreshFinished

        /** Post whether a next page exists. */
        val hasMore = MutableLiveData<Boolean>()
        val loadMoreEnabled get() = hasMore
        val enableLoadMore get() = hasMore

        fun setOnRefreshListener(listener: OnRefreshListener) {
            refreshCallback = listener
        }

        fun setRefreshListener(listener: OnRefreshListener) = setOnRefreshListener(listener)

        fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
            loadMoreCallback = listener
        }

        fun setLoadMoreListener(listener: OnLoadMoreListener) = setOnLoadMoreListener(listener)
    }
}
