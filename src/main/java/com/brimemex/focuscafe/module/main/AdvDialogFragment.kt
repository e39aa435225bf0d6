package com.brimemex.focuscafe.module.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.common.router.JumpRouter
import com.brimemex.focuscafe.databinding.DialogFragAdvBinding
import app.util.PreferenceHelper
import app.util.dpToPx
import h.e.a.b
import h.e.a.m.m.d.b0
import h.e.a.m.m.d.l_2

/**
 * 首页广告
 */
class AdvDialogFragment : BaseDialog<DialogFragAdvBinding, BaseDialogViewModel>() {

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
            // Values go through arguments rather than fields so they survive fragment recreation.
            bundle.putString(PARAM_IMAGE_URL, imageUrl)
            bundle.putString(PARAM_JUMP_URL, jumpUrl)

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
                // Dismiss before jumping so the dialog does not stay over the target screen.
                dismiss()
                JumpRouter.jump(requireContext(), jumpUrl)
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // 绑定view事件的回调
        getBinding().setOnClick(::onClick)

        // Missing arguments fall back to empty strings; requireArguments throws if the dialog was
        // created without newInstance.
        imageUrl = requireArguments().getString(PARAM_IMAGE_URL) ?: ""
        jumpUrl = requireArguments().getString(PARAM_JUMP_URL) ?: ""
        // Image and jump URLs are concatenated without a separator, so "a" + "bc" and "ab" + "c"
        // store the same value; adJson is never null after this line.
        adJson = imageUrl + jumpUrl
        // 存储广告url
        saveAdUrl()
        // 加载广告图片
        b.G(requireActivity())
            .w()
            .s(imageUrl)
            .C0(dpToPx(270f), dpToPx(382f))
            .V0(l_2(), b0(dpToPx(12f)))
            .D0(R.drawable.bg_f8f9fa_r12)
            .p1(getBinding().sdvPic)

    }

    private fun saveAdUrl() {
        if (adJson != null) {
            // Overwrites the last shown ad under this key every time the dialog initialises,
            // including after recreation.
            PreferenceHelper.getSharedPrefs(true).put("last_first_page_ad_url", adJson!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
