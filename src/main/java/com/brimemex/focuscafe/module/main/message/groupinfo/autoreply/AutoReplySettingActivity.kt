/*
 * Shows and edits a group's automatic replies (up to three text or image messages) in a list, and
 * delegates loading, saving and deleting to AutoReplyViewModel. In init, the group id goes to the
 * view model, then the adapter is built, then the LiveData observer is registered, then the group
 * extension data is fetched. Each emission of that data is rebuilt into AutoReplyItem rows and
 * diffed into the adapter. Row taps open either EditAutoReplyTextActivity, whose result returns
 * through onActivityResult, or the PictureSelector gallery with a Luban compress engine, whose
 * result goes to viewModel.dealImageMsg.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo.autoreply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.SdkVersionUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActAutoReplySettingBinding
import com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.model.AutoReplyItem
import com.blankj.utilcode.util.SizeUtils
import app.util.PictureImageEngine
import app.util.PopupMenuHelper
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewActivity
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AutoReplySettingActivity :
    BaseActivity<ActAutoReplySettingBinding, AutoReplyViewModel>() {

    companion object {

        /**
         * Intent key that start writes the group id under and init reads it back from.
         */
        private const val EXTRA_GID = "params_gid"

        /**
         * Request code passed to EditAutoReplyTextActivity; onActivityResult only handles results
         * carrying this code.
         */
        private const val REQUEST_EDIT_REPLY = 123
        private const val MAX_REPLY_COUNT = 3

        fun start(context: Context, gid: String) {
            var ctx = context
            if (context is Fragment) {
                ctx = context.requireActivity()
            }
            val intent =
                Intent(ctx, AutoReplySettingActivity::class.java)
            // Starting an activity from a non-Activity context (for example an application
            // context) requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_GID, gid)
            ctx.startActivity(intent)
        }
    }

    /**
     * Group id from the intent; it falls back to an empty string when the extra is absent.
     */
    private var gid = ""
    /**
     * Created in initRV; updateList and clickItem read it afterwards, so it stays null until
     * initRV has run.
     */
    private var mAdapter: SimpleBindingAdapterWithClick? = null

    /**
     * Lets the user pick one image for the row at position; compressed results that pass the size
     * check are handed to the view model for that row.
     */
    private fun chooseImage(position: Int) {
        val mOnResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                result?.forEach {
                    // size is in bytes, so this rejects files above 20 × 1024 KB (20 MiB). After
                    // compression, onSuccess has already replaced size with the compressed file's
                    // length.
                    if (it.size * 1.0 / 1024 > 20 * 1024) {
                        ToastUtils.showShort("图片超出限制")
                    } else {
                        viewModel.dealImageMsg(position, it)
                    }
                }
            }

            override fun onCancel() {

            }
        }
        // Single-image gallery with a 100 × 1024 KB selection cap, three columns, custom styling
        // and a custom compress engine; the result reaches mOnResultCallbackListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectMaxFileSize(100 * 1024L)
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .setImageEngine(PictureImageEngine.getInstance())
            .setSelectLimitTipsListener { context, _, config, limitType ->
                //在这里自定义超出选择图片条数、最小选择条数、选择图片范围等Toast提示
                if (limitType == 1) {
                    ToastUtils.showShort("图片不能大于100M")
                    // Returning true for the two handled limit types shows this activity's own
                    // toast; any other type returns false and is left to the selector.
                    return@setSelectLimitTipsListener true
                }
                if (limitType == 4) {
                    ToastUtils.showShort("最多可选1张图片")
                    return@setSelectLimitTipsListener true
                }
                false
            }
            .setSelectorUIStyle(PictureSelectorStyle().apply {
                selectMainStyle = SelectMainStyle().apply {
                    // 设置主列表背景颜色
                    setMainListBackgroundColor(Color.WHITE)
                    setAdapterItemIncludeEdge(true)
                    setAdapterItemSpacingSize(SizeUtils.dp2px(6F))
                    // 设置统一选中样式
                    setSelectBackground(R.drawable.selector_img)
                    setAdapterCameraDrawableTop(R.drawable.ic_camera)
                    setAdapterCameraTextSize(15)
                    setAdapterCameraTextColor(getColor(R.color.color_8F959E))
                    setDarkStatusBarBlack(true)
                    setNavigationBarColor(getColor(R.color.color_F5F6F7))
                    selectTextColor = getColor(R.color.color_1ADA9A)
                }
                titleBarStyle = TitleBarStyle().apply {
                    titleBarHeight = SizeUtils.dp2px(44F)
                    setTitleBackgroundColor(getColor(R.color.color_F5F6F7))
                    setTitleTextColor(getColor(R.color.color_24304C))
                    setTitleTextSize(17)
                    setTitleCancelTextColor(getColor(R.color.color_24304C))
                    setTitleCancelTextSize(17)
                    setTitleLeftBackResource(R.drawable.ps_ic_black_back)
                    setTitleDrawableRightResource(R.drawable.ic_album_arrow)
                }
                bottomBarStyle = BottomNavBarStyle().apply {
                    setBottomNarBarBackgroundColor(getColor(R.color.color_F5F6F7))
                    setBottomSelectNumResources(R.drawable.bg_image_num)
                    setBottomPreviewSelectTextColor(getColor(R.color.color_1ADA9A))
                }
                windowAnimationStyle = PictureWindowAnimationStyle(
                    R.anim.dialog_bottom_up,
                    R.anim.dialog_bottom_down
                )
            })
            .setCompressEngine(object : CompressEngine {
                override fun onStartCompress(
                    context: Context?,
                    images: ArrayList<LocalMedia>,
                    call: OnCallbackListener<ArrayList<LocalMedia>>
                ) {
                    // Each selected path becomes a Uri for Luban: content or http paths are parsed
                    // as they stand, and plain file paths are wrapped with Uri.fromFile.
                    val compress: ArrayList<Uri> = ArrayList(images.size)
                    for (media in images) {
                        val uri =
                            if (PictureMimeType.isContent(media.availablePath) || PictureMimeType.isHasHttp(
                                    media.availablePath
                                )
                            ) {
                                Uri.parse(media.availablePath)
                            } else {
                                Uri.fromFile(File(media.availablePath))
                            }
                        compress.add(uri)
                    }
                    // With nothing to compress, the images go back unchanged so the selector still
                    // receives its callback.
                    if (compress.isEmpty()) {
                        call.onCall(images)
                        return
                    }
                    // Luban skips files under the 20480 KB ignoreBy threshold. The filter
                    // restricts compression to local image paths, so remote http images are never
                    // compressed.
                    Luban.with(this@AutoReplySettingActivity).load(compress)
                        .ignoreBy(20480)
                        .filter { path ->
                            //自定义是否需要压缩
                            return@filter PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                        }
                        .setRenameListener { filePath ->
                            // 压缩后的文件名保留原扩展名，没有时用.jpg
                            val indexOf = filePath.lastIndexOf(".")
                            // Keeps the original extension, e.g. "a/b/photo.png" becomes
                            // "CMP_<millis>.png"; a path with no dot gets ".jpg".
                            val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                            return@setRenameListener "CMP_" + System.currentTimeMillis() + postfix
                        }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {

                            }

                            override fun onError(index: Int, e: Throwable?) {
                                // A failed item is reset to its uncompressed state so the original
                                // file is used. The selector callback fires only when the failing
                                // index is the last one.
                                if (index != -1) {
                                    images[index].isCompressed = false
                                    images[index].compressPath = null
                                    images[index].sandboxPath = null
                                    if (index == images.size - 1) {
                                        call.onCall(images)
                                    }
                                }
                            }

                            override fun onSuccess(index: Int, compressFile: File) {
                                val image: LocalMedia = images[index]
                                // Compressed fields are updated only if the output file exists.
                                // sandboxPath mirrors compressPath on Android Q and above, and is
                                // cleared below it.
                                if (compressFile.exists() && !TextUtils.isEmpty(
                                        compressFile.absolutePath
                                    )
                                ) {
                                    image.size = compressFile.length()
                                    image.isCompressed = true
                                    image.compressPath = compressFile.absolutePath
                                    image.sandboxPath =
                                        if (SdkVersionUtils.isQ()) image.compressPath else null
                                }
                                // The callback is sent once, when the last image's index
                                // completes, and hands back the whole list.
                                if (index == images.size - 1) {
                                    call.onCall(images)
                                }
                            }
                        }).launch()
                }
            })
            .forResult(mOnResultCallbackListener)
    }

    /**
     * Opens the text editor for a row; position and content travel in the intent and come back in
     * onActivityResult.
     */
    private fun editText(position: Int, content: String = "") {
        EditAutoReplyTextActivity.start(this, REQUEST_EDIT_REPLY, content, position)
    }

    private fun clickItem(position: Int, view: View) {
        // Guards against stale positions, for example a click that arrives after a diff has shrunk
        // the list.
        if (position < 0 || position >= (mAdapter?.itemCount ?: 0)) {
            return
        }
        val adapter = mAdapter
        val item = adapter?.data?.get(position)
        if (item !is AutoReplyItem) {
            return
        }
        // A negative id (such as View.NO_ID) is treated as a tap on the whole row. Type 0, the
        // empty slot, asks whether to add text (1) or an image (2). Type 1 reopens the editor with
        // the current text, and type 2 picks a replacement image.
        if (view.id < 0) {
            when (item.type) {
                0 -> {
                    MessageTypeDialogFragment.show(supportFragmentManager) {
                        if (it == 1) {
                            editText(position)
                        } else if (it == 2) {
                            chooseImage(position)
                        }
                    }
                }
                1 -> {
                    editText(position, item.content)
                }
                2 -> {
                    chooseImage(position)
                }
            }
            return
        }
        // Image preview prefers the message's local path. Otherwise it needs the remote URL's file
        // in Fresco's main disk cache; if the image is not cached, nothing opens.
        if (view.id == R.id.sdv_img) {
            item.message?.imageMessage?.path?.let {
                if (it.isNotEmpty()) {
                    ImgPreviewActivity.start(this, it)
                    return
                }
            }

            val url = item.message?.imageMessage?.url
            if (url.isNullOrEmpty()) {
                return
            }
            if (view is SimpleDraweeView) {
                // 从Fresco磁盘缓存中取已加载图片的本地文件
                val dataSource = Fresco.getImagePipelineFactory().mainFileCache
                    .getResource(SimpleCacheKey(url)) as? FileBinaryResource ?: return
                val localPath = dataSource.file.path
                ImgPreviewActivity.start(this, localPath)
            }
        }
    }

    private fun onClick(view: View) {
        if (view.id == R.id.iv_left) {
            finish()
        }
    }

    private fun initObserver() {
        viewModel.groupInfoExtLiveData.observe(this) {
            updateList(it)
        }
    }

    /**
     * Rows are numbered from 1 in list order. When fewer than three replies exist, a trailing
     * empty row (null message) is appended for adding a new one. For example, two replies give
     * rows 1 and 2 plus an empty row 3, while three replies give no empty row.
     */
    private fun updateList(ext: IMUtil.MXGroupInfoExt?) {
        // The old list is read before data is set so DiffUtil can compare the previous contents with
        // the new ones.
        val oldList = (mAdapter?.data ?: ArrayList())
        var newList = ext?.autoReply?.mapIndexed { index, message ->
            AutoReplyItem(index + 1, message)
        }?.toMutableList() ?: ArrayList()

        // 不足3条时追加一个空白项用于新增
        if (newList.size < 3) {
            newList.add(AutoReplyItem(newList.size + 1, null))
        }

        // The adapter receives a copy of newList, and the diff below compares that list with the
        // captured old list. Move detection is off (false), so changes are reported only as
        // inserts, removals and updates.
        mAdapter?.data = ArrayList(newList)

        val diffCallback = AutoReplyItem.DiffCallback(oldList, newList)
        // The non-null assertion relies on init calling initRV before initObserver, so the adapter
        // exists before any LiveData value is delivered.
        DiffUtil.calculateDiff(diffCallback, false).dispatchUpdatesTo(mAdapter!!)
    }

    private fun initRV() {
        val rv = binding.recyclerView
        mAdapter = SimpleBindingAdapterWithClick.create(this) {
            this.data = ArrayList()
            this.setOnItemClick { position, view ->
                clickItem(position, view)
            }
            // Only rows whose type is not 0 (those holding a reply) offer a delete menu. Deletion
            // runs only after the confirm dialog, and the view model is then asked to remove the
            // reply at that position.
            this.setOnItemLongClick { position, view ->
                if (this.data[position] !is AutoReplyItem)
                    return@setOnItemLongClick
                if ((this.data[position] as AutoReplyItem).type != 0) {
                    val arrayListOf = arrayOf("删除")
                    PopupMenuHelper.show(this@AutoReplySettingActivity, view, arrayListOf) { _, pos ->
                        if (pos == 0) {
                            NormalDialog.show(supportFragmentManager) {
                                message("确定删除该回复吗？")
                                positiveButton {
                                    label = "确定"
                                    setClickListener {
                                        this@show.dismiss()
                                        this@AutoReplySettingActivity.viewModel.deleteMsg(position)
                                    }
                                }
                                negativeButton {
                                    label = "取消"
                                }
                            }
                        }
                    }
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mAdapter
        // Adds the 24dp spacing decoration only if none is present, so calling initRV again does
        // not stack the spacing.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(24F),
                    SizeUtils.dp2px(24F),
                    SizeUtils.dp2px(24F)
                )
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        gid = intent.getStringExtra(EXTRA_GID) ?: ""
        // The view model must receive the group id before getGroupInfoExt runs at the end of init.
        viewModel.init(gid)

        binding.setVm(viewModel)

        binding.setOnClick {
            onClick(it)
        }

        initRV()
        initObserver()

        // Fetch last, so the observer registered above receives the result and fills the list.
        viewModel.getGroupInfoExt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_EDIT_REPLY) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras become position -1 and empty text; these are still forwarded to
                // dealTextMsg.
                val position = data?.getIntExtra("params_position", -1) ?: -1
                val result = data?.getStringExtra("result_content") ?: ""

                viewModel.dealTextMsg(position, result)
            }
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_auto_reply_setting
    }
}
