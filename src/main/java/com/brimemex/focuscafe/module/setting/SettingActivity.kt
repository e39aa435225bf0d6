/*
 * Runs the settings screen, whose push and keep-light switches mirror a UserConfig in which 1
 * means on and any other value off. A switch change writes into mConfig and calls
 * viewModel.updateSetting. The result comes back through pushSwitchState. On success it copies
 * mConfig into mLastConfig and hands a callback to PushManager. On failure it copies mLastConfig
 * back and resets the switches. Both observers end by storing the two values under
 * setting_key_push_open and setting_key_screen_open. The observers and listeners share mCallCheck,
 * so switches set by code send no request.
 */
package com.brimemex.focuscafe.module.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.SettingBinding
import app.util.PreferenceHelper
import app.push.PushManager
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.setting.whitelist.WhiteListActivity
import com.brimemex.focuscafe.network.resultbeans.UserConfig
import com.blankj.utilcode.util.ToastUtils
import com.wellevia.push.PushAgent

class SettingActivity : BaseActivity<SettingBinding, SettingViewModel>() {
    /**
     * Working copy of the settings: listeners change it before a request, and the pushSwitchState
     * observer reads it back to decide success or rollback.
     */
    private var mConfig = UserConfig(0, 0)
    /**
     * Changed only on load and after a successful update, so it holds the last state confirmed
     * through userConfig or pushSwitchState.
     */
    private var mLastConfig = UserConfig(0, 0) //用于失败时恢复终端
    /**
     * While false, both switch listeners return at once; it is set false only around code that
     * sets isChecked, then back to true.
     */
    private var mCallCheck = true
    private fun observe() {
        // mConfig takes the emitted object itself, but mLastConfig gets its fields copied, so
        // later edits to mConfig leave the backup untouched.
        viewModel.userConfig.observe(this) {
            mConfig = it

            mLastConfig.pushOpen = mConfig.pushOpen
            mLastConfig.screenOpen = mConfig.screenOpen
            //由于本地设置,switch 普通状态为false,会触发底下监听
            mCallCheck = false
            mBinding.switchOpenPush.isChecked = (it.pushOpen == 1)
            mBinding.switchKeepLight.isChecked = (it.screenOpen == 1)
            mCallCheck = true

            // After each load the two keys hold the loaded values, e.g. pushOpen 1 and screenOpen
            // 0 are written as 1 and 0.
            PreferenceHelper.getSharedPrefs(true).put("setting_key_push_open", mConfig.pushOpen)
            PreferenceHelper.getSharedPrefs(true).put("setting_key_screen_open", mConfig.screenOpen)
        }
        // suc is the outcome of the last updateSetting call, and both branches end by storing
        // whatever mConfig then holds.
        viewModel.pushSwitchState.observe(this) { suc ->
            if (suc) {
                //更新成功标识
                mLastConfig.pushOpen = mConfig.pushOpen
                // Only pushOpen picks the PushManager call below, so a successful keep-light
                // change also re-runs it with the unchanged pushOpen value.
                mLastConfig.screenOpen = mConfig.screenOpen


                //需要做pushapp开关修改
                if (mConfig.pushOpen == 1) {
                    setPushOpen()
                } else {
                    setPushClose()
                }
            } else {
                // Rollback example: if mLastConfig holds pushOpen 0 and a request for 1 fails,
                // mConfig.pushOpen returns to 0 and the switch is reset with listeners muted.
                mConfig.pushOpen = mLastConfig.pushOpen
                mConfig.screenOpen = mLastConfig.screenOpen

                //由于本地设置,switch 普通状态为false,会触发底下监听
                mCallCheck = false
                mBinding.switchOpenPush.isChecked = (mConfig.pushOpen == 1)
                mBinding.switchKeepLight.isChecked = (mConfig.screenOpen == 1)
                mCallCheck = true

                ToastUtils.showShort("修改失败")
            }
            // After a failure these writes store the rolled-back values, so the stored keys match
            // the switches in either branch.
            PreferenceHelper.getSharedPrefs(true).put("setting_key_push_open", mConfig.pushOpen)
            PreferenceHelper.getSharedPrefs(true).put("setting_key_screen_open", mConfig.screenOpen)
        }
    }

    /**
     * Listeners are attached before observe() and loadData(), so the first userConfig emission
     * sets the switches with mCallCheck false and sends no request.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.label = getString(R.string.setting)
        mBinding.viewModel = viewModel
        mBinding.clickListener = View.OnClickListener(this::onClick)
        // If push is turned on while PushAgent reports system notifications off, the system
        // notification settings open instead and no update is sent.
        mBinding.switchOpenPush.setOnCheckedChangeListener { _, isChecked ->
            if (!mCallCheck) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                if (!PushAgent.getPushStatus().isSysOpen) {
                    //系统未开
                    val intent = Intent()
                    // On API 26 and above the package travels in the provider extra; older
                    // versions get app_package and app_uid with the same action.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    } else {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    // The switch is forced back to off with listeners muted, so it stays off until
                    // the user returns and turns it on again.
                    mCallCheck = false
                    mBinding.switchOpenPush.isChecked = false
                    mCallCheck = true
                    return@setOnCheckedChangeListener
                }
            }

            // Only pushOpen is passed here, positionally, while the keep-light listener below
            // passes screenOpen by name.
            mConfig.pushOpen = if (isChecked) 1 else 0
            viewModel.updateSetting(mConfig.pushOpen)
        }
        mBinding.switchKeepLight.setOnCheckedChangeListener { _, isChecked ->
            if (!mCallCheck) {
                return@setOnCheckedChangeListener
            }

            mConfig.screenOpen = if (isChecked) 1 else 0
            viewModel.updateSetting(screenOpen = mConfig.screenOpen)
        }
        observe()
        // Called after observe(), so the userConfig observer is registered before the loaded
        // config is delivered.
        viewModel.loadData()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_setting
    }

    /**
     * Handles the ids wired through mBinding.clickListener, and any other id is ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_left -> finish()
            R.id.tv_logout -> viewModel.logout()
            R.id.tv_user_center -> viewModel.userCenter()
            R.id.tv_white_list -> WhiteListActivity.start(this)

        }
    }

    /**
     * A fresh callback is made on each call, and its outcome is only logged.
     */
    private fun setPushClose() {
        PushManager.closePushStatus(PushCloseCallback())
    }

    private fun setPushOpen() {
        PushManager.openPushStatus(PushOpenCallback())
    }

    companion object {
        /**
         * @param context 如果是非Activity,自动添加Intent.FLAG_ACTIVITY_NEW_TASK
         */
        fun start(context: Context) {
            // An object that is also a Fragment starts the screen from its host Activity; any
            // other Context starts it directly.
            val target = if (context is Fragment) context.requireActivity() else context
            val intent = Intent(target, SettingActivity::class.java)
            if (target !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            target.startActivity(intent)
        }
    }
}
