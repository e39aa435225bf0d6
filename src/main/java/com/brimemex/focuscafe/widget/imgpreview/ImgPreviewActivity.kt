package com.brimemex.focuscafe.widget.imgpreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.ImgPreviewBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.bumptech.glide.Glide

/**
 * Shows one picture (a local path or a URL) full screen; a tap closes it.
 */
class ImgPreviewActivity : BaseActivity<ImgPreviewBinding, ImgPreviewViewModel>() {

    companion object {
        private const val EXTRA_PATH = "params_path"

        fun start(context: Context, path: String?) {
            val intent = Intent(context, ImgPreviewActivity::class.java).putExtra(EXTRA_PATH, path)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewLayoutId() = R.layout.act_img_preview

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener(View.OnClickListener { finish() })
        val path = intent.getStringExtra(EXTRA_PATH).orEmpty()
        mBinding.scaleImageView.visibility = View.GONE
        mBinding.imageView.visibility = View.GONE
        if (path.isNotEmpty()) {
            Glide.with(this).load(path).into(mBinding.photoView)
        }
    }
}
