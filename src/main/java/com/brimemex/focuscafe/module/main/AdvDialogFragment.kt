/*
 * Shows a home-page ad image in a dialog and remembers which ad was shown. newInstance packs the
 * image and jump URLs into the arguments and shows the dialog. init reads them back, hands the
 * jump URL to the view model, stores both URLs in preferences and loads the image with Glide.
 * Tapping the image dismisses the dialog and asks the view model to jump, while the cancel view
 * only dismisses it.
 */
package com.brimemex.focuscafe.module.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.databinding.DialogFragAdvBinding
import app.util.PreferenceHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 首页广告
 */
class AdvDialogFragment : BaseDialog<DialogFragAdvBinding, AdvDialogViewModel>() {

    override fun getViewLayoutId() = R.layout.dialog_frag_adv

    private var imageUrl = ""
    private var jumpUrl = ""
    private var adJson: String? = null



    companion object {

        const val PARAM_IMAGE_URL = "params_image_url"
        const val PARAM_JUMP_URL = "params_jump_url"

        fun newInstance(
            manager: FragmentManager,
            imageUrl: String,
            jumpUrl: String,
            tag: String = this::class.java.simpleName
        ): AdvDialogFragment {
            val adv = AdvDialogFragment()
            // 传参
            val bundle = Bundle()
            bundle.putString(PARAM_IMAGE_URL, imageUrl)
            bundle.putString(PARAM_JUMP_URL, jumpUrl)

            // The arguments are set before show so that init can read them through
            // requireArguments, including after the fragment is recreated.
            adv.arguments = bundle
            // 显示
            adv.show(manager, tag)
            return adv
        }
    }

    // 点击事件
    private fun onClick(view: View) {
        when (view.id) {
            R.id.sdv_pic -> {
                dismiss()
                viewModel.startJump()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // 绑定view事件的回调
        binding.setOnClick(::onClick)

        // A missing extra becomes an empty string, so neither field is null from here on.
        imageUrl = requireArguments().getString(PARAM_IMAGE_URL) ?: ""
        jumpUrl = requireArguments().getString(PARAM_JUMP_URL) ?: ""
        viewModel.init(jumpUrl)
        // The stored value is the two URLs joined with no separator, so "a.png" and "/x" give
        // "a.png/x". It is non-null from here on, so saveAdUrl always writes once init has run.
        adJson = imageUrl + jumpUrl
        // 存储广告url
        saveAdUrl()
        // 加载广告图片
        Glide.with(requireActivity())
            .load(imageUrl)
            .override(dpToPx(270f), dpToPx(382f))
            .transform(CenterCrop(), RoundedCorners(dpToPx(12f)))
            .placeholder(R.drawable.bg_f8f9fa_r12)
            .into(binding.sdvPic)

    }

    private fun saveAdUrl() {
        if (adJson != null) {
            PreferenceHelper.getSharedPrefs(true).put("last_first_page_ad_url", adJson!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
