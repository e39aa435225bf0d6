/*
 * Previews a local file inside this activity with an embedded TbsReaderView when its MIME type is
 * a word, excel, pdf, ppt or text type, and otherwise shows a fallback panel. The static start
 * method puts the path and name into intent extras, and init reads them back, derives a MIME type
 * from the name's suffix and chooses between the reader and the fallback. The right icon and the
 * open button pass the file to an external app through ACTION_VIEW with that MIME type. onDestroy
 * stops the reader.
 */
package com.brimemex.focuscafe.widget.filepreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.common.MimeTypeUtils
import com.brimemex.focuscafe.databinding.ActFilePreviewBinding
import com.brimemex.focuscafe.ext.getFileSuffix
import com.brimemex.focuscafe.utils.FileProviderUtil
import app.util.gone
import app.util.visible
import com.teldavel.androidbase.libunit.util.PathUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

class FilePreviewActivity :
    BaseActivity<ActFilePreviewBinding, FilePreviewViewModel>(){
    companion object {

        const val KEY_FILE_PATH = "params_file_path"
        const val KEY_FILE_NAME = "params_file_name"

        fun start(
            context: Context,
            filePath: String,
            fileName: String
        ) {
            // 传入的是 Fragment 时改用其所在的 Activity
            val starterContext: Context = if ((context as Any) is Fragment) {
                (context as Any as Fragment).requireActivity()
            } else {
                context
            }
            val starter = Intent(starterContext, FilePreviewActivity::class.java)
                .also {
                    // A non-activity context such as the application context needs NEW_TASK, or
                    // startActivity throws.
                    if (starterContext !is Activity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.putExtra(KEY_FILE_PATH, filePath)
                    it.putExtra(KEY_FILE_NAME, fileName)
                }
            starterContext.startActivity(starter)
        }
    }

    private var mFilePath = ""
    private var mFileName: String? = null
    /**
     * Kept when the extension maps to no MIME type, so the ACTION_VIEW in onClick still carries a
     * type.
     */
    private var mMime = "*/*"

    /**
     * Built on first access, which for a file that is not previewable happens only in onDestroy.
     */
    private val mTbsReadView: TbsReaderView by lazy {
        TbsReaderView(this, null)
    }

    override fun getViewLayoutId() = R.layout.act_file_preview

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener { onClick(it) }
        mFilePath = intent.getStringExtra(KEY_FILE_PATH) ?: ""
        mFileName = intent.getStringExtra(KEY_FILE_NAME)
        mBinding.titleBar.setTitle(
            mFileName
        )
        mBinding.titleBar.ivRight.setImageResource(R.drawable.ic_more)
        mBinding.setFileName(mFileName)
        val mimeTypeFromExtension = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(mFileName?.getFileSuffix())
        // getMimeTypeFromExtension returns null for a null or unknown extension.
        mMime = mimeTypeFromExtension ?: "*/*"
        // The non-short-circuit or runs all five checks. The result is the same as with
        // short-circuit evaluation.
        if (MimeTypeUtils.isWord(mimeTypeFromExtension) or MimeTypeUtils.isExcel(mimeTypeFromExtension) or MimeTypeUtils.isPdf(mimeTypeFromExtension) or MimeTypeUtils.isPpt(
                mimeTypeFromExtension
            ) or MimeTypeUtils.isTxt(mimeTypeFromExtension)
        ) {
            mBinding.llUnknown.gone()
            mBinding.flContainer.addView(mTbsReadView, FrameLayout.LayoutParams(-1, -1))
            // The reader is added to the container before this check, so on failure the fallback
            // panel is shown alongside it.
            val preOpen = mTbsReadView.preOpen(parseFileType(mFileName), false)
            //使用X5 内核进行预览
            if (!QbSdk.canLoadX5(this) || !preOpen)
                mBinding.llUnknown.visible()
            else {
                val bundle = Bundle()
                bundle.putString("filePath", mFilePath)
                // The reader's temporary files go under the app cache directory.
                bundle.putString("tempPath", "${PathUtil.getAppCachePath()}/x5cache")
                mTbsReadView.openFile(bundle)
            }
        } else mBinding.llUnknown.visible()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.iv_right, R.id.tv_open -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // Inside apply, this is the intent being built, and it is passed to the
                        // helper together with the activity.
                        val uri = FileProviderUtil.getUriForFile(this@FilePreviewActivity, this, File(mFilePath))
                        setDataAndType(uri, mMime)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("暂无可打开该文件的应用")
                }
            }
        }
    }

    override fun onDestroy() {
        // The reader is stopped before the activity's own teardown.
        mTbsReadView.onStop()
        super.onDestroy()
    }

    private fun parseFileType(fileName: String?): String {
        // Takes the text after the last dot: "a.b.docx" gives "docx". With no dot, lastIndexOf
        // gives -1, so substring(0) returns the whole name.
        return if (null == fileName) "" else if (!TextUtils.isEmpty(fileName))
            fileName.substring(fileName.lastIndexOf(".") + 1)
        else ""
    }
}
