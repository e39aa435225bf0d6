package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.brimemex.focuscafe.R
import app.decoration.HorizontalSpacingDecoration
import com.brimemex.focuscafe.managers.UserManager
import app.share.ShareGroupItem
import com.brimemex.focuscafe.share.SharePlatform
import app.share.SharePlatformItem
import app.util.dpToPx
import app.logging.Logger2
import app.util.gone
import app.util.visible
import com.brimemex.focuscafe.utils.init.IMUtil
import com.teldavel.androidbase.applibcore.activity.RBaseActivity
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.ToastUtils
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXGroupInfo
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import image.loader.ImageLoadListener
import com.wellevia.share.open.OneShareAPI
import com.wellevia.share.open.ShareAction
import com.wellevia.share.open.builder.AbstractOneShareBuilder

class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in the init block from the inflated layout; it wraps the group list and is shown or
     * hidden according to the joined-group result in show.
     */
    var llShareGroup: LinearLayout
    var rvGroup: RecyclerView
    var recyclerView: RecyclerView
    var btnCancel: Button

    /**
     * Read only when a group row is tapped, so the message is built at click time; a missing
     * callback or a null result is reported as a failed share.
     */
    var getShareMessageCallBack: (() -> MXMessage?)? = null

    /**
     * Each entry is appended after the built-in platforms in show and routed to a listener instead
     * of the share SDK.
     */
    var extraPlatform: List<SharePlatform>? = null
    var extraClickListener: ((SharePlatform) -> Unit)? = null
    /**
     * For extra platforms this takes priority: when it is set, extraClickListener is not called.
     */
    var onItemClickListener: ((SharePlatform) -> Unit)? = null
    /**
     * Receives true on SDK progress or a successful group send, and false on SDK status, a failed
     * group send, or a missing message.
     */
    var onShareResultListener: ((Boolean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Built-in platforms keep isSelected false, which sends their taps to the share SDK in show.
     */
    private val sharePlatforms = arrayListOf(
        SharePlatformItem(SharePlatform.WX),
        SharePlatformItem(SharePlatform.WX_MOMENTS),
        SharePlatformItem(SharePlatform.QQ),
        SharePlatformItem(SharePlatform.QQ_ZONE),
    )

    init {
        // Attaching to this view must happen before the findViewById calls below, which look up
        // children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.shareview, this, true)
        llShareGroup = findViewById(R.id.ll_share_group)
        rvGroup = findViewById(R.id.rv_group)
        recyclerView = findViewById(R.id.recyclerView)
        btnCancel = findViewById(R.id.btn_cancel)

        // Both lists scroll horizontally; each needs its own LayoutManager instance.
        rvGroup.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    /**
     * Hands the configured action to the share SDK's singleton together with the activity.
     */
    private fun share(activity: ComponentActivity, shareInfo: ShareAction) {
        OneShareAPI.INSTANCE.share(shareInfo, activity)
    }

    /**
     * [extraPlatform]额外的分享平台
     */
    fun extraShare(
        extraPlatform: List<SharePlatform>? = null,
        extraClickListener: ((SharePlatform) -> Unit)? = null
    ) {
        // Only stored; it takes effect the next time show builds its list.
        this.extraPlatform = extraPlatform
        this.extraClickListener = extraClickListener
    }

    fun onCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun onItemClick(onItemClickListener: (SharePlatform) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun onShareResult(onShareResultListener: (Boolean) -> Unit) {
        this.onShareResultListener = onShareResultListener
    }

    /**
     * Builds both rows each time it is called. The third-party row gets the built-in platforms
     * followed by any extra ones. The group row is filled asynchronously from the joined-group
     * query. The cancel button is wired up here as well, so the listeners should be set before
     * calling.
     */
    fun <T : AbstractOneShareBuilder> show(
        activity: FragmentActivity,
        builderClass: Class<T>,
        doBuilder: T.() -> ShareAction
    ) {
        // 第三方分享
        val list = arrayListOf<SharePlatformItem>().apply {
            // A new list is built on every call, so the built-in items are never changed by the
            // extras added after them.
            addAll(sharePlatforms)
            extraPlatform?.let { extraPlatform ->
                extraPlatform.forEach {
                    val item = SharePlatformItem(it)
                    // isSelected is used here to mark an extra platform; the click handler below
                    // checks it to choose the listener path.
                    item.isSelected = true
                    add(item)
                }
            }
        }
        // show can run more than once on the same view; without this check every call would add
        // another spacing decoration and the gaps would grow.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                HorizontalSpacingDecoration(
                    dpToPx(24f),
                    dpToPx(24f),
                    dpToPx(20f)
                )
            )
        }
        recyclerView.adapter = SimpleBindingAdapterWithClick.create(activity) {
            data = list
            setOnItemClick { position, _ ->
                val sharePlatform = list[position].platform
                // Elvis fallback: invoke returns Unit, which is non-null, when onItemClickListener
                // exists, so extraClickListener runs only when onItemClickListener is null.
                if (list[position].isSelected) {
                    onItemClickListener?.invoke(sharePlatform)
                        ?: extraClickListener?.invoke(list[position].platform)
                } else {
                    // A fresh action is created per tap from builderClass and the converted
                    // platform; doBuilder then fills in the content and returns the action that
                    // gets shared.
                    val task = ShareAction.newAction(
                        builderClass,
                        sharePlatform.toOneSharePlatform(),
                        object : ImageLoadListener {
                            override fun onError(e: Exception?) {
                                Logger2.debug("handleShareException $e")
                            }

                            override fun onProgress(progress: Int) {
                                // Any progress callback is reported to the caller as a successful
                                // share.
                                onShareResultListener?.invoke(true)
                            }

                            override fun onStatus(state: Int, msg: String?) {
                                // Status callbacks are reported as failure, and the SDK's message,
                                // when present, is shown as a toast.
                                onShareResultListener?.invoke(false)
                                if (msg != null) {
                                    ToastUtils.showShort(msg)
                                }
                            }

                            override fun onCode(state: Int) {
                                Logger2.debug("onShareCancelled")
                            }
                        })
                    share(activity, doBuilder.invoke(task))
                }
            }
        }

        // 群分享
        val groupRecyclerView = rvGroup
        // Same guard as for the platform list, so repeated show calls keep a single decoration.
        if (groupRecyclerView.itemDecorationCount == 0) {
            groupRecyclerView.addItemDecoration(
                HorizontalSpacingDecoration(
                    dpToPx(24f),
                    dpToPx(24f),
                    dpToPx(20f)
                )
            )
        }
        // The IM instance is looked up by the current user's id, converted to a string.
        val mxApi = IMUtil.getUserInstance(UserManager.instance.userId.toString())
        mxApi.getJoinedGroupList(1, 10, object : MXValueCallBack<List<MXGroupInfo>> {
            override fun onSuccess(data: List<MXGroupInfo>?) {
                val size = data?.size ?: 0
                // A null list counts as size 0, so the group section is hidden both when there are
                // no groups and when data is null.
                if (size == 0) {
                    llShareGroup.gone()
                } else {
                    llShareGroup.visible()
                }
                val listData = arrayListOf<ShareGroupItem>()
                data?.forEach {
                    listData.add(ShareGroupItem(it))
                }
                // The adapter is replaced inside the callback, so the group row fills in after the
                // query answers, not when show returns.
                groupRecyclerView.adapter = SimpleBindingAdapterWithClick.create(activity) {
                    this.data = listData
                    setOnItemClick { position, _ ->
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity is RBaseActivity) {
                            topActivity.showLoading()
                        }
                        val item = listData[position]
                        val mxMessage = getShareMessageCallBack?.invoke()
                        // Every exit path below calls hideLoading, so the loader never outlives
                        // the attempt.
                        if (mxMessage == null) {
                            ToastUtils.showShort("分享失败")
                            onShareResultListener?.invoke(false)
                            if (topActivity is RBaseActivity) {
                                topActivity.hideLoading()
                            }
                        } else {
                            // The message goes to the tapped group's gid; success and error each
                            // end with a toast, a result callback and hideLoading.
                            IMUtil.getUserInstance(UserManager.instance.userId.toString()).sendGroupMessage(item.groupInfo.gid, false, null, mxMessage, 0, null, null, object : MXValueCallBack<MXMessageCallbackResult>{
                                override fun onSuccess(data: MXMessageCallbackResult?) {
                                    ToastUtils.showShort("分享成功")
                                    onShareResultListener?.invoke(true)
                                    if (topActivity is RBaseActivity) {
                                        topActivity.hideLoading()
                                    }
                                }

                                override fun onError(code: Int, error: String?) {
                                    ToastUtils.showShort("分享失败")
                                    onShareResultListener?.invoke(false)
                                    if (topActivity is RBaseActivity) {
                                        topActivity.hideLoading()
                                    }
                                }

                            })
                        }
                    }
                }
            }

            override fun onError(code: Int, error: String?) {
                // If the group query fails, the section is hidden and the platform row is still
                // usable.
                llShareGroup.gone()
            }
        })

        // setOnClickListener replaces the previous listener, so repeated show calls do not stack
        // cancel handlers.
        btnCancel.setOnClickListener {
            onCancel?.invoke()
        }
    }
}
