/*
 * Sends the user's exam target to the repository inside the base class's launch block and posts
 * the repository's Boolean result to saveResult for the screen to observe.
 */
package com.brimemex.focuscafe.module.beginberform

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.ExamResult

class BeginnerFormViewModel(app: Application) : BaseViewModel(app) {
    private val userRepository = UserRepository()

    val saveResult =  MutableLiveData<Boolean>()

    fun updateUserExamTarget(params: ExamResult.ExamUserTarget) {
        launch {
            val result = userRepository.updateUserExamTarget(params)
            // Observers receive the repository result unchanged, whether true or false.
            saveResult.value = result
        }
    }
}
