/*
 * Runs a study screen whose save action, once storage permissions are granted, writes the
 * bg_study_save drawable to the gallery through ImageUtils2. Clicks reach onClick through
 * mBinding.clickHandler, and the back icon finishes the activity. SettingViewModel is the type
 * argument, but no call here uses viewModel.
 */
package com.brimemex.focuscafe.module.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.StudyBinding
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import app.image.ImageUtils2
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

class StudyActivity : BaseActivity<StudyBinding, SettingViewModel>() {
    /**
     * Only status bar styling and the click handler are set up here, and nothing is loaded.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.clickHandler = View.OnClickListener { v: View ->
            this.onClick(v)
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_study
    }

    /**
     * Ids other than iv_left and tv_save are ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_left -> finish()
            R.id.tv_save -> {
                // PermissionX requests both storage permissions each time save is tapped, and
                // onResult gets all as true only when every requested permission is granted.
                PermissionX.init(this)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request(object : RequestCallback {
                            override fun onResult(all: Boolean, granted: MutableList<String>, denied: MutableList<String>) {
                                if (all) {
                                    // The drawable is decoded each time save is tapped. The image
                                    // is then written as JPEG to the album (Pictures).
                                    val bitmap = BitmapFactory.decodeResource(this@StudyActivity.resources, R.drawable.bg_study_save)
                                    ImageUtils2.insertImageToGallery(this@StudyActivity, bitmap)
                                    // The success message is shown whatever insertImageToGallery returns, because its
                                    // result is never checked.
                                    ToastUtils.showShort("保存成功")
                                } else {
                                    // If either permission is denied, nothing is decoded or saved
                                    // and only this message appears.
                                    ToastUtils.showShort("存储权限未授予")
                                }
                            }
                        })
            }
        }
    }

    companion object {
        /**
         * @param context 如果是非Activity,自动添加Intent.FLAG_ACTIVITY_NEW_TASK
         */
        fun start(context: Context) {
            // Resolves the target the same way as SettingActivity.start, so a Fragment launches
            // from its host Activity.
            val target = if (context is Fragment) context.requireActivity() else context
            val intent = Intent(target, StudyActivity::class.java)
            if (target !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            target.startActivity(intent)
        }
    }
}
