/*
 * Shows one group member's details: start() carries the member as a JSON string in the intent
 * extra, and init() parses it back with Gson, binds the view model and asks it to load that
 * member's user info by uid. The back button closes the page, and the single-chat button opens
 * ChatActivity with the member's uid.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import app.common.net.getGson
import app.common.net.toJson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActGroupMemberInfoBinding
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import com.sdk.mxsdk.bean.MXGroupMember

import com.blankj.utilcode.util.BarUtils

// 群成员详情页面
class GroupMemberInfoActivity : BaseActivity<ActGroupMemberInfoBinding, GroupMemberInfoViewModel>() {
    companion object {
        const val paramMemberJson = "params_member_json"

        fun start(context: Context, member: MXGroupMember?) {
            var context = context
            if (context is Fragment) {
                context = context.requireActivity()
            }
            val intent = Intent(context, GroupMemberInfoActivity::class.java)
            // 非Activity上下文启动页面时需增加新任务标志位
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A null member stores a null extra, which init later reads as an empty string.
            intent.putExtra(paramMemberJson, if (member != null) member.toJson() else null)
            context.startActivity(intent)
        }
    }

    // 标志群成员Json数据
    private var memberjson: String = ""


    // 群成员信息
    private var member: MXGroupMember? = null

    override fun getViewLayoutId(): Int {
        return R.layout.act_group_member_info
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // orEmpty turns a missing extra into an empty string, so the parse below always gets a
        // non-null input.
        memberjson = intent.getStringExtra(paramMemberJson).orEmpty()

        // Any parse exception leaves member null, in which case initData loads nothing and the
        // single-chat button does nothing.
        member = try {
            getGson().fromJson(memberjson, MXGroupMember::class.java)
        } catch (e: Exception) {
            null
        }

        mBinding.setVm(mViewModel)

        mBinding.setOnClick {
            onClick(it)
        }

        // Runs after setVm, so the view model is already bound when loading starts.
        initData()
    }

    // 根据群成员uid加载用户信息
    private fun initData() {
        member?.let { info ->
            mViewModel.getUserInfo(info.uid)
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> finish()
            R.id.tv_start_single -> member?.uid?.let { uid ->
                ChatActivity.start(this, 1, uid)
            }
        }
    }
}
