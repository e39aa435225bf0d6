/*
 * Fetches and saves the user's exam target through a UserRepository this class creates itself, and
 * hands each repository result to a LiveData for the screen to observe. The two calls are
 * independent and can run in either order.
 */
package com.brimemex.focuscafe.module.exam

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.ExamResult

class ExamSettleViewModel(app: Application) : BaseViewModel(app) {

    private val userRepository: UserRepository = UserRepository()

    val saveResult = MutableLiveData<Boolean>()
    val examResult = MutableLiveData<ExamResult?>()

    fun getUserExamTarget() {
        launch {
            examResult.value = userRepository.getUserExamTarget()
        }
    }

    fun updateUserExamTarget(params: ExamResult.ExamUserTarget) {
        launch {
            // The repository's Boolean is published unchanged, and observers decide how to report
            // success or failure.
            saveResult.value = userRepository.updateUserExamTarget(params)
        }
    }

}
