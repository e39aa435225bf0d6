/*
 * Runs one chat screen: it shows a message list, sends text and image messages, and handles
 * mentions in the input box. The chat type and target id come from Intent extras and are passed to
 * ChatViewModel. The view model's messageListData is diffed into a SimpleBindingAdapterWithClick.
 * Process-wide IMUtil LiveData streams are observed with observeForever in initObserve and removed
 * in onDestroy. Images go through PictureSelector, are compressed with Luban, and each result is
 * sent separately. At-mentions are TextBitmapSpan ranges in the input, and their user ids are
 * collected when the text is sent.
 */
package com.brimemex.focuscafe.module.main.message.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.SdkVersionUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.ChooseAtUserActivity
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoActivity
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.ExtendEditText
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewActivity
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.ToastUtils
import com.teldavel.androidbase.rkexs.withLinearLayoutManager
import com.sdk.mxsdk.bean.MXMessage
import app.databinding2.ActChatBinding
import app.chat.message.ImageMessageBase
import app.chat.message.MessageDiffCallback
import app.chat.message.MessageItemBase
import app.util.PictureImageEngine
import com.app.core.utils.WebUtil
import app.util.dpToPx
import app.decoration.AtSignFilter
import app.decoration.LengthLimitFilter
import app.decoration.TaskSpacingDecoration
import app.decoration.TextBitmapSpan
import app.ui.binding2.ListItem
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnRenameListener
import org.json.JSONObject
import java.io.File
import java.util.ArrayList

class ChatActivity : BaseActivity<ActChatBinding, ChatViewModel>() {

    /**
     * Chat type read from EXTRA_TYPE, defaulting to 2; type 2 takes the fetchGroupMembers path in
     * init, and any other value fetches friend info.
     */
    private var chatType = 2
    /**
     * Target id read from EXTRA_TO; it is compared with incoming session events and passed to the
     * settings and mention screens.
     */
    private var chatTo: String? = null

    /**
     * adapter
     */
    private var messageAdapter: SimpleBindingAdapterWithClick? = null

    /**
     * True when the last list item is completely visible. It is written by the scroll listener and
     * read when new list data arrives, to decide whether to follow the conversation to the bottom.
     */
    @Volatile
    private var isMessageBottom = false

    /**
     * Lazy, so the same instance that observeForever registers can be passed to removeObserver in
     * onDestroy; the other observers below rely on the same pattern.
     */
    private val groupMessageObserver by lazy {
        Observer<MXMessage> { mxMessage -> this.viewModel.receiveMessage(mxMessage) }
    }

    private val singleMessageObserver by lazy {
        Observer<MXMessage> { mxMessage -> this.viewModel.receiveMessage(mxMessage) }
    }

    /**
     * Any group event, whatever its code or payload, triggers a reload of the group member list.
     */
    private val groupEventObserver by lazy {
        Observer<Pair<Int, String?>> { viewModel.fetchGroupMembers() }
    }

    /**
     * Parses the event payload as JSON for the "to" and "type" fields. When parsing fails, it
     * falls back to an empty id and type 2, so such events never match a chat whose target id is
     * non-empty.
     */
    private val sessionEventObserver by lazy {
        Observer<Pair<Int, String?>> { pair ->
            val sessionId = try {
                JSONObject(pair.second).getString("to")
            } catch (e: Exception) {
                ""
            }
            val sessionType = try {
                JSONObject(pair.second).getInt("type")
            } catch (e: Exception) {
                2
            }
            // Only events for this exact session act; events for other chats are ignored.
            if (sessionId == chatTo && sessionType == chatType) {
                when (pair.first) {
                    // Only event code 102 is handled, and it clears this chat's unread count;
                    // other codes do nothing.
                    102 -> {
                        viewModel.clearUnreadCount()
                    }
                }
            }
        }
    }

    /**
     * Routes item clicks by the id of the clicked child view: the failed icon resends the message,
     * and the image opens a full-screen preview.
     */
    private fun clickItem(position: Int, view: View) {
        (view.id).apply {
            // A view without an id (negative id) only clears focus from the list.
            if (this < 0) {
                mBinding.messageList.clearFocus()
            } else {
                when (this) {
                    R.id.iv_failed -> {
                        // Position is checked against itemCount before indexing the data, so a
                        // stale position from a removed row is ignored.
                        if (position >= 0 && position < messageAdapter?.itemCount ?: 0) {
                            val messageBase = messageAdapter?.data?.get(position)
                            if (messageBase is MessageItemBase) {
                                viewModel.resendMessage(messageBase)
                            }
                        }
                    }
                    R.id.sdv_img -> {
                        // 点击查看大图
                        if (position >= 0 && position < messageAdapter?.itemCount ?: 0) {
                            val messageBase = messageAdapter?.data?.get(position)
                            if (messageBase is ImageMessageBase) {
                                // Prefers the full image path and falls back to the thumbnail path
                                // when the full path is null or empty.
                                val path = if (messageBase.imagePath.value
                                        .isNullOrEmpty()
                                ) messageBase.thumbnailPath.value else messageBase.imagePath.value
                                ImgPreviewActivity.start(
                                    this@ChatActivity, path
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the adapter, layout manager, decoration, animator and scroll tracking, then hooks
     * pull-to-refresh to load older messages. It must run before initObserve, because the list
     * observer uses messageAdapter with a non-null assertion.
     */
    private fun initMessage() {
        // adapter
        mBinding.messageList.apply {

            messageAdapter = SimpleBindingAdapterWithClick.create(this@ChatActivity) {
                data = ArrayList()
                setOnItemClick { position, view ->
                    clickItem(position, view)
                }
            }
            withLinearLayoutManager(this@ChatActivity, true).adapter = messageAdapter
            // The guard keeps a second TaskSpacingDecoration from being added if the list already
            // has a decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(TaskSpacingDecoration())
            }
            itemAnimator = ChatItemAnimator()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val lastCompletelyVisibleItemPosition =
                        layoutManager!!.findLastCompletelyVisibleItemPosition()
                    // For example, with 10 items and item 9 fully visible, the flag becomes true;
                    // if only item 8 is fully visible, it becomes false.
                    isMessageBottom =
                        lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1
                }
            })
            // Keeps the newest message in view when the list gets shorter.
            addOnLayoutChangeListener(ScrollToBottomOnLayoutChange(this))
        }

        // refresh
        mBinding.refreshLayout.apply {
            // The refresh config's listener is set before binding, so each pull calls
            // loadMoreMessages.
            bind(viewModel.refreshConfig.also {
                it.setOnRefreshListener { viewModel.loadMoreMessages() }
            }, this@ChatActivity)
        }
    }

    /**
     * Layout listener that jumps to the last item whenever the list's bottom edge moves up, for
     * example when its height shrinks from 1800 to 1100 px.
     */
    class ScrollToBottomOnLayoutChange(
        private val recyclerView: RecyclerView
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (bottom < oldBottom) {
                // The scroll is posted so it runs after the current layout pass; an empty adapter
                // is skipped, because position -1 is not valid.
                recyclerView.post {
                    recyclerView.adapter?.let { adapter ->
                        if (adapter.itemCount > 0) {
                            recyclerView.scrollToPosition(adapter.itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects the view-model LiveData to the list and the title icon, and registers four forever
     * observers on IMUtil. Those observers outlive the lifecycle, so onDestroy must remove each
     * one.
     */
    private fun  initObserve() {
        viewModel.messageListData.observe(this) {
            // The old list is captured before the adapter data is replaced, so the diff compares
            // the previous rows with the new ones.
            val oldList = messageAdapter?.data ?: ArrayList()
            messageAdapter?.also { adapter ->
                adapter.data = ArrayList<ListItem>().apply { addAll(it.second) }
            }
            // The true argument enables move detection. Decorations are invalidated before the
            // updates are dispatched, so spacing is recomputed for rows that shifted.
            val result = DiffUtil.calculateDiff(
                MessageDiffCallback(oldList, it.second), true
            )
            mBinding.messageList.invalidateItemDecorations()
            result.dispatchUpdatesTo(messageAdapter!!)
            // The Pair's first value forces a scroll to the last message. Otherwise the list only
            // follows new data when the user was already at the bottom before the update.
            if (it.first || isMessageBottom) {
                mBinding.root.post {
                    mBinding.messageList.scrollToPosition(it.second.size - 1)
                }
            }
        }
        viewModel.sessionData.observe(this) {
            // The right-side drawable on textTwo reflects the session's not-disturb flag and is
            // cleared when the flag is off.
            if (it.isNotDisturb) {
                mBinding.textTwo.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_not_disturb, 0
                )
            } else {
                mBinding.textTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        // observeForever delivers events even while the activity is stopped. Incoming messages go
        // to receiveMessage for both group and single chats.
        IMUtil.groupMessageEventLiveData.observeForever(groupMessageObserver)
        IMUtil.singleMessageEventLiveData.observeForever(singleMessageObserver)
        IMUtil.groupEventLiveData.observeForever(groupEventObserver)
        IMUtil.sessionEventLiveData.observeForever(sessionEventObserver)
    }

    /**
     * Shows a toast for picker limit types 1 and 4 and returns true for them; every other limit
     * type returns false.
     */
    object SelectLimitTipsListener : OnSelectLimitTipsListener {
        override fun onSelectLimitTips(
            context: Context, media: LocalMedia?, config: SelectorConfig, limitType: Int
        ): Boolean {
            if (limitType == 1) {
                ToastUtils.showShort("图片不能大于100M")
                return true
            }
            if (limitType == 4) {
                ToastUtils.showShort("最多可选9张图片")
                return true
            }
            return false
        }
    }

    /**
     * Luban compresses only URLs that PictureMimeType sees as images and that are not http URLs;
     * everything else is skipped.
     */
    object ImageMimeFilter : CompressionPredicate {
        override fun apply(url: String): Boolean {
            return PictureMimeType.isUrlHasImage(url) && !PictureMimeType.isHasHttp(url)
        }
    }

    object CompressFileNamer : OnRenameListener {
        override fun rename(source: String): String {
            // The suffix starts at the first dot, so "a.b.png" becomes "CMP_<millis>.b.png". A
            // name with no dot gets ".jpg".
            val suffix = source.indexOf(".").let {
                if (it != -1) source.substring(it) else ".jpg"
            }
            return "CMP_${System.currentTimeMillis()}${suffix}"
        }
    }

    /**
     * Writes Luban's per-file results back into the selected LocalMedia list. It calls the picker
     * listener once the callback for the last index arrives, whether that file succeeded or
     * failed.
     */
    class CompressCallback(
        private val list: ArrayList<LocalMedia>,
        private val listener: OnCallbackListener<ArrayList<LocalMedia>>
    ) : OnCompressListener {

        override fun onStart() {}

        override fun onError(index: Int, e: Throwable?) {
            // An error with index -1 is ignored. Otherwise the entry is reset to uncompressed,
            // with its compress and sandbox paths cleared.
            if (index != -1) {
                list[index].apply {
                    isCompressed = false
                    compressPath = null
                    sandboxPath = null
                }
                if (index == list.size - 1) {
                    listener.onCall(list)
                }
            }
        }

        override fun onSuccess(index: Int, compressFile: File) {
            list[index].apply {
                // The entry is updated only when the output file exists and has a non-empty path;
                // it then takes the new size in bytes and the compressed path.
                if (compressFile.exists() && !TextUtils.isEmpty(compressFile.absolutePath)) {
                    size = compressFile.length()
                    isCompressed = true
                    compressPath = compressFile.absolutePath
                    // The sandbox path mirrors the compressed path only on Android Q and above,
                    // and is null below it.
                    sandboxPath = if (SdkVersionUtils.isQ()) compressPath else null
                }
            }
            if (index == list.size - 1) {
                listener.onCall(list)
            }
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A non-OK result is ignored.
     */
    private var chooseAtUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val userId = result.data?.getStringExtra("result_select_user_id")
        val userName = result.data?.getStringExtra("result_select_user_name")
        // Builds "@name " and covers the whole string with a TextBitmapSpan that carries the
        // chosen user id; onClick reads that id back when sending.
        val name = "@${userName} "
        val spanString = SpannableString(name).also { span ->
            span.setSpan(
                TextBitmapSpan(
                    this,
                    name,
                    userId.toString(),
                    getColor(R.color.color_24304C),
                    SizeUtils.dp2px(17f).toFloat()
                ), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.aetInput.apply {
            this.text?.let { editable ->
                if (editable.contains("@") || editable.contains("＠")) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
            append(spanString)
        }
    }

    /**
     * event
     */
    private fun onClick(view: View) {
        // Single click handler bound through the layout's clickListener: it handles back,
        // settings, image picking, feedback and send.
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_setting -> GroupInfoActivity.start(this, chatTo)
            R.id.iv_pic -> {
                // Gallery options: at most 9 items, 3 columns, the size limit value 100*1024, and
                // SelectLimitTipsListener for limit toasts.
                val mediaOptions = PictureSelector.create(this@ChatActivity).openGallery(
                    1
                ).setSelectMaxFileSize((100 * 1024).toLong()).setMaxSelectNum(9).setImageSpanCount(3)
                    .setImageEngine(PictureImageEngine.getInstance()).setSelectLimitTipsListener(SelectLimitTipsListener)
                val selectStyle = PictureSelectorStyle().also { selector ->
                    // 定义selectMainStyle样式
                    SelectMainStyle().apply {
                        mainListBackgroundColor = Color.WHITE
                        isAdapterItemIncludeEdge = true
                        // 列表图片间距
                        adapterItemSpacingSize = dpToPx(6f)
                        // 勾选框背景
                        setSelectBackground(R.drawable.selector_img)
                        // 修改相机图标
                        adapterCameraDrawableTop = R.drawable.ic_camera
                        // 修改相机字体大小
                        adapterCameraTextSize = 15
                        // 修改相机字体颜色
                        adapterCameraTextColor = getColor(R.color.color_8F959E)
                        // 状态栏黑色字体
                        isDarkStatusBarBlack = true
                        // 底部导航颜色
                        navigationBarColor = getColor(R.color.color_F5F6F7)
                        // 勾选文字颜色
                        selectTextColor = getColor(R.color.color_6BBFA1)
                    }.also {
                        selector.selectMainStyle = it
                    }
                    // 定义头部样式
                    TitleBarStyle().apply {
                        // 标题栏高度
                        titleBarHeight = dpToPx(44f)
                        // 标题背景色
                        titleBackgroundColor = getColor(R.color.color_F5F6F7)
                        // 标题字体颜色
                        titleTextColor = getColor(R.color.color_24304C)
                        // 标题字体大小
                        titleTextSize = 17
                        // 取消按钮字体颜色
                        titleCancelTextColor = getColor(R.color.color_24304C)
                        // 取消按钮字体大小
                        titleCancelTextSize = 17
                        // 标题返回按钮图标
                        titleLeftBackResource = R.drawable.ps_ic_black_back
                        // 右上角按钮图标
                        titleDrawableRightResource = R.drawable.ic_album_arrow
                    }.also { selector.titleBarStyle = it }
                    // 定义底部导航样式
                    BottomNavBarStyle().apply {
                        bottomSelectNumResources = R.drawable.bg_image_num
                        bottomPreviewSelectTextColor = getColor(R.color.color_6BBFA1)
                        bottomNarBarBackgroundColor = getColor(R.color.color_F5F6F7)
                    }.also { selector.bottomBarStyle = it }
                    // 定义动画
                    selector.windowAnimationStyle = PictureWindowAnimationStyle(
                        R.anim.dialog_bottom_up, R.anim.dialog_bottom_down
                    )
                }
                mediaOptions
                    .setSelectorUIStyle(selectStyle)
                    .setCompressEngine(object : CompressEngine {
                        // Converts each item's availablePath to a Uri. Content and http strings
                        // are parsed as they are, and plain paths become file Uris. An empty
                        // selection goes straight back to the picker.
                        override fun onStartCompress(
                            context: Context?,
                            list: ArrayList<LocalMedia>,
                            listener: OnCallbackListener<ArrayList<LocalMedia>>
                        ) {
                            val compressList = ArrayList<Uri>(list.size)
                            list.forEach { localMedia ->
                                with(localMedia.availablePath) {
                                    compressList.add(
                                        if (PictureMimeType.isContent(this) || PictureMimeType.isHasHttp(
                                                this
                                            )
                                        ) {
                                            Uri.parse(this)
                                        } else {
                                            Uri.fromFile(File(this))
                                        }
                                    )
                                }
                            }
                            if (compressList.isEmpty()) {
                                listener.onCall(list)
                            } else {
                                // Passes 20*1024 to ignoreBy, filters with ImageMimeFilter,
                                // renames outputs with CompressFileNamer, and lets
                                // CompressCallback write the results back.
                                Luban.with(this@ChatActivity).load(compressList)
                                    .ignoreBy(20 * 1024).filter(ImageMimeFilter)
                                    .setRenameListener(CompressFileNamer)
                                    .setCompressListener(CompressCallback(list, listener)).launch()
                            }
                        }

                    })
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.forEach {
                                // Size is in bytes and is compared in KB against 20480. For
                                // example, 25,000,000 bytes is about 24414 KB, so that item is
                                // rejected with a toast while the other items are still sent.
                                if ((it.size * 1.0) / 1024 > 20 * 1024) {
                                    // 图片超出限制
                                    ToastUtils.showShort("图片超出限制")
                                } else {
                                    // Each accepted image is sent as its own message.
                                    viewModel.sendImageMessage(it)
                                }
                            }
                        }

                        override fun onCancel() {}
                    })
            }
            // Opens the feedback web page in NativeWebActivity, with the feedback title string and
            // extras built by WebUtil.
            R.id.ll_feedback -> NativeWebActivity.start(
                this,
                true,
                resources.getString(R.string.setting_feedback),
                "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1",
                0,
                false,
                WebUtil.buildExtras(this)
            )
            R.id.tv_send -> {
                // Null, empty or whitespace-only input shows a toast and sends nothing.
                if (mBinding.aetInput.text.isNullOrBlank()) {
                    ToastUtils.showShort("不能发送空白消息")
                    return
                }
                var isAtAll = false
                // Collects the user id of every mention span in the input. The list is mutable, so
                // the all-members marker can be taken out.
                val atIds = mBinding.aetInput.text?.let { text ->
                    text.getSpans(
                        0, text.length, TextBitmapSpan::class.java
                    )
                }?.map {
                    it.userId
                }?.toMutableList()
                // A span id of "0" is treated as the all-members marker. One "0" is removed from
                // the list and isAtAll is set.
                if (atIds != null && atIds.contains("0")) {
                    atIds.remove("0")
                    isAtAll = true
                }
                viewModel.sendTextMessage(
                    mBinding.aetInput.text.toString(), isAtAll, atIds
                )
                // The input is cleared only after sendTextMessage; the sent text still contains
                // the visible "@name " characters.
                mBinding.aetInput.setText("")
            }
        }
    }

    /**
     * Returning true lets an updated item reuse its existing ViewHolder during change animations,
     * instead of animating between two holders.
     */
    class ChatItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }

    /**
     * Sets up the status bar, reads the chat identity, binds the layout and input behaviour, then
     * starts loading data.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // init data
        chatType = intent.getIntExtra(EXTRA_TYPE, 2)
        chatTo = intent.getStringExtra(EXTRA_TO)
        // chatType and chatTo are read from the Intent before initChat, because every later call
        // depends on them; a missing target becomes an empty string.
        viewModel.initChat(chatType, chatTo.orEmpty())
        mBinding.run {
            badgeCount = chatType
            viewModel = this@ChatActivity.viewModel
            clickListener = View.OnClickListener { view ->
                onClick(view)
            }
            // Only afterTextChanged is used; it enables the send button whenever the input is
            // non-empty.
            aetInput.addTextChangedListener(object : TextWatcher {


                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 按钮状态改变
                    mBinding.tvSend.also {
                        it.isEnabled = (!s.isNullOrEmpty())
                    }
                }
            })
            // 输入长度限制与@选人
            aetInput.filters = arrayOf(
                LengthLimitFilter(2000, getString(R.string.chat_input_more_than_2000)),
                AtSignFilter {
                    ChooseAtUserActivity.start(
                        this@ChatActivity, chooseAtUserLauncher, chatTo.orEmpty()
                    )
                }
            )
            // Delete on a caret or selection inside a mention removes the whole mention range and
            // returns true, which consumes the key.
            aetInput.setOnDelKeyListener(object : ExtendEditText.OnDelKeyListener {
                override fun onDelKey(): Boolean {
                    // 点击删除处理
                    val selectionStart = mBinding.aetInput.selectionStart
                    val selectionEnd = mBinding.aetInput.selectionEnd
                    mBinding.aetInput.text?.apply {
                        getSpans(
                            0, length, TextBitmapSpan::class.java
                        ).forEach {
                            val start = mBinding.aetInput.text?.getSpanStart(it) ?: -1
                            val end = mBinding.aetInput.text?.getSpanEnd(it) ?: -1
                            // For example, with a mention span covering 3..8, a caret at 8 (or at
                            // 3) satisfies both checks, so characters 3 to 8 are deleted in one
                            // step.
                            if (selectionStart >= start && selectionEnd <= end) {
                                mBinding.aetInput.text?.delete(
                                    start, end
                                )
                                return true
                            }
                        }
                    }
                    // Returns false when no mention contains the selection, so delete proceeds as
                    // normal.
                    return false
                }
            })
            addViews2NoNeedAutoHideKeyboard(flBottom)
        }
        // initMessage runs before initObserve, so the adapter exists before any LiveData value is
        // delivered.
        initMessage()
        initObserve()
        // init
        viewModel.clearUnreadCount()
        // Type 2 loads group members; any other type loads the friend's info.
        if (chatType == 2) {
            viewModel.fetchGroupMembers()
        } else {
            viewModel.fetchFriendInfo()
        }
        // The initial load passes true.
        viewModel.loadMessages(true)
    }

    /**
     * Removes each forever observer by the same lazy instance that was registered; without this,
     * IMUtil would keep the activity reachable after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMUtil.groupMessageEventLiveData.removeObserver(groupMessageObserver)
        IMUtil.singleMessageEventLiveData.removeObserver(singleMessageObserver)
        IMUtil.groupEventLiveData.removeObserver(groupEventObserver)
        IMUtil.sessionEventLiveData.removeObserver(sessionEventObserver)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_chat
    }

    companion object {
        const val EXTRA_TYPE = "params_type"
        const val EXTRA_TO = "params_to"

        /**
         * 跳转到聊天页
         *
         * @param context 上下文，可以为Activity、Fragment
         * @param type 聊天类型
         * @param to 聊天id
         */
        fun start(context: Context, type: Int, to: String) {
            // support activity & fragment
            var ctx = context
            // If the passed object is a Fragment, its host activity is used to start the chat.
            if ((ctx as Any) is Fragment) {
                ctx = (ctx as Fragment).requireActivity()
            }

            Intent().also { intent ->
                intent.setClass(ctx, ChatActivity::class.java)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(EXTRA_TYPE, type)
                intent.putExtra(EXTRA_TO, to)
                ctx.startActivity(intent)
            }
        }

    }

}
