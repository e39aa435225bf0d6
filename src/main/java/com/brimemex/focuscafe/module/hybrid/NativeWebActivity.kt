package com.brimemex.focuscafe.module.hybrid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding2.ActivityHybridBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * Hosts one H5 page in a NativeWebFragment. Back goes back in the page's history first.
 */
class NativeWebActivity : BaseActivity<ActivityHybridBinding, BaseViewModel>() {
    private var webFragment: NativeWebFragment? = null

    override fun getViewLayoutId(): Int = R.layout.activity_hybrid

    override fun init(savedInstanceState: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? NativeWebFragment
            ?: NativeWebFragment.newInstance(
                intent.getStringExtra(EXTRA_URL),
                intent.getBooleanExtra(EXTRA_SHOW_TOOLBAR, false),
                intent.getStringExtra(EXTRA_TITLE),
                intent.getIntExtra(EXTRA_MORE_TYPE, 0),
                intent.getBooleanExtra(EXTRA_FULL_SCREEN, false),
                intent.getStringExtra(EXTRA_POST_DATA)
            ).also {
                supportFragmentManager.beginTransaction().add(R.id.container, it).commitNow()
            }
        webFragment = fragment
    }

    override fun onBackPressed() {
        if (webFragment?.goBackInWebView() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_SHOW_TOOLBAR = "extra_show_toolbar"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_MORE_TYPE = "extra_more_type"
        private const val EXTRA_FULL_SCREEN = "extra_full_screen"
        private const val EXTRA_POST_DATA = "extra_post_data"

        /**
         * Opens url. showToolBar shows the title bar with title (the page's own title when empty),
         * moreType 1 adds the share button, isFullScreen draws the page under a transparent bar,
         * postData (form body) makes the first load a POST.
         */
        @JvmStatic
        fun start(
            context: Context,
            showToolBar: Boolean? = false,
            title: String? = null,
            url: String? = null,
            moreType: Int? = 0,
            isFullScreen: Boolean = false,
            postData: String? = null
        ) {
            val intent = Intent(context, NativeWebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SHOW_TOOLBAR, showToolBar ?: false)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MORE_TYPE, moreType ?: 0)
                .putExtra(EXTRA_FULL_SCREEN, isFullScreen)
                .putExtra(EXTRA_POST_DATA, postData)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
