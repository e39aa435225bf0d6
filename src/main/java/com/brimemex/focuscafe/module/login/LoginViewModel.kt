/*
 * Runs a chained sign-in: it fetches a token through ASLoginUtil on the IO dispatcher, exchanges
 * it through UserRepository, stores the session in UserManager, logs into IM with that session's
 * imToken, and then loads the user profile. Each failing step resets the session to userId 0 with
 * empty tokens, sets showLoginBtn to true and reports false to the caller. loginIM repeats only
 * the IM step, using the stored token.
 */
package com.brimemex.focuscafe.module.login

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.repositories.IMRepository
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.utils.init.login.ASLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel(app: Application) : BaseViewModel(app) {
    private val imRepository = IMRepository()
    val repository = UserRepository()

    /**
     * Starts false and is set to true on every failure path below.
     */
    val showLoginBtn = MutableLiveData<Boolean>(false)

    /**
     * The callback gets true only after all four steps succeed.
     */
    fun loginAll(activity: Activity, callback : (suc : Boolean) -> Unit) {
        doLaunchOnNetSilent({
            val asToken = withContext(Dispatchers.IO) { ASLoginUtil.login(activity) }
            if (asToken == null) {
                showLoginBtn.setValue(true)
                callback(false)
            } else {
                showLoading()

                val loginResult = repository.login(asToken)
                // A non-positive userId counts as a rejection even when a result object comes
                // back.
                if (loginResult == null || loginResult.userId <= 0) {
                    showLoginBtn.setValue(true)
                    callback(false)
                } else {
                    // The session is stored before the IM step, so every failure after this point
                    // must clear it with login(0, "", ""), as the branches below do.
                    UserManager.instance.login(loginResult.userId, loginResult.token, loginResult.imToken)

                    val loginSuccess = withContext(Dispatchers.IO) {
                        imRepository.login2(loginResult.imToken)
                    }

                    if (!loginSuccess) {
                        UserManager.instance.login(0, "", "")
                        showLoginBtn.setValue(true)
                        callback(false)
                    } else {
                        val user = repository.getUserInfo()
                        if (user == null) {
                            UserManager.instance.login(0, "", "")
                            showLoginBtn.setValue(true)
                            callback(false)
                        } else {
                            UserManager.instance.setUser(user)
                            callback(true)
                        }
                    }
                }
            }
        }, {
            // On any failure, clear the session and offer the login button again
            UserManager.instance.login(0, "", "")
            showLoginBtn.setValue(true)
            callback(false)
        }, {
            // Runs even on the early token failure, where showLoading was never called.
            hideLoading()
        }, true)
    }

    /**
     * Depends on the imToken that loginAll stored earlier, and reports through the shared
     * IMUtil.loginResult instead of a callback.
     */
    fun loginIM() {
        doLaunchOnNetSilent({
            val result = IMUtil.loginResult
            val ret = imRepository.login2(UserManager.instance.imToken)
            result.setValue(ret)
        })
    }
}
