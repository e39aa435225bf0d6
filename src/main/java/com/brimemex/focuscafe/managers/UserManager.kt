/*
 * Keeps the signed-in user's id, tokens and profile in one lazily created, synchronized singleton,
 * saved through PreferenceHelper so that init can restore a session at startup. login saves the id
 * and tokens, then refreshes local data and reports to DfgaTracker when the id is positive. logout
 * reports the sign-out and leaves IM, resets the fields, opens LoginActivity and clears local
 * data. setUser saves the profile as JSON and publishes it through the LiveData.
 */
package com.brimemex.focuscafe.managers

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import app.util.PreferenceHelper
import app.push.analytics.DfgaTracker
import com.blankj.utilcode.util.Utils
import com.brimemex.focuscafe.module.login.LoginActivity
import com.brimemex.focuscafe.network.resultbeans.User
import com.brimemex.focuscafe.utils.CafeLocalUtil
import com.brimemex.focuscafe.utils.init.IMUtil
import com.google.gson.Gson

import kotlin.LazyThreadSafetyMode

class UserManager private constructor() {

    /**
     * 0 means signed out, and isLogin only checks that the id is positive.
     */
    var userId: Int = 0
    var saveUserToken: String = ""
    var user: MutableLiveData<User> = MutableLiveData()

    var token: String = ""
    var imToken: String = ""

    private fun getLocalUser(): User? {
        val json = PreferenceHelper.getSharedPrefs(true).getString("USER_INFO")
        if (json !== null) {
            return Gson().fromJson<User>(json, User::class.java)
        } else {
            return null
        }
    }

    companion object {

        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }

    fun init() {
        val userId: Int = PreferenceHelper.getSharedPrefs(false).getInt("USER_ID")
        // Only a positive stored id restores a session, and login then writes the same values back
        // and refreshes data.
        if (userId > 0) {
            this.userId = userId
            token = PreferenceHelper.getSharedPrefs(false).getString("USER_TOKEN")
            imToken = PreferenceHelper.getSharedPrefs(false).getString("IM_TOKEN")
            user.value = getLocalUser()
            login(userId, token, imToken)
        }
    }

    fun isLogin(): Boolean {
        return userId > 0
    }

    fun login(userId: Int, token: String, imToken: String) {

        PreferenceHelper.getSharedPrefs(false).put("USER_ID", userId)
        PreferenceHelper.getSharedPrefs(false).put("USER_TOKEN", token)
        PreferenceHelper.getSharedPrefs(false).put("IM_TOKEN", imToken)
        this.userId = userId
        this.token = token
        this.imToken = imToken

        if (userId > 0) {
            //刷新用户所有数据
            CafeLocalUtil.instance.refresh()
            //Dfga登录成功
            DfgaTracker.login(userId.toString())

        }

    }

    fun logout() {
        if (userId > 0) {
            DfgaTracker.logout(userId.toString())
            //退出IM
            IMUtil.logout(userId.toString())

        }
        userId = 0
        token = ""
        imToken = ""

        // The Fragment branch takes its hosting activity; any other value is cast straight to
        // Context.
        val context: Context = when (val app: Any = Utils.getApp()) {
            is Fragment -> app.requireActivity()
            else -> app as Context
        }

        //跳转登录页面
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) //如果context不是Activity的context，则需要添加一个新的标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)


        //清空本地数据
        CafeLocalUtil.instance.clear()
    }

    fun setUser(user: User?) {
        // A null user is ignored, so the stored profile and the LiveData keep their previous
        // value.
        user?.let {
            PreferenceHelper.getSharedPrefs(true).put("USER_INFO", Gson().toJson(user))
            // LiveData.setValue must be called on the main thread.
            this.user.setValue(user)
        }

    }


}
