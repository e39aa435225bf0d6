/*
 * Builds the study room list: a header, then one entry per self-study seat, either a placeholder
 * or a user, with at most one placeholder swapped for an ad. doGetData fetches users and ads,
 * builds the list under a mutex, then publishes it through mData and the user count through
 * focusCount. itemData reads from the published list.
 */
package com.brimemex.focuscafe.module.focus.studyroom

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.focus.studyroom.uibean.StudyRoomUIBean
import com.brimemex.focuscafe.network.repositories.AppRepository
import com.brimemex.focuscafe.network.repositories.UserRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList
import java.util.Random

class StudyRoomViewModel(app: Application) : BaseViewModel(app) {
    private val mData = MutableLiveData<ArrayList<StudyRoomUIBean>>()
    /**
     * Held for the whole fetch and build, so doGetData drops calls made while a load is running
     * instead of queuing them.
     */
    private val mutex = Mutex()
    private val focusCount = MutableLiveData(0)
    private val userRepository = UserRepository()
    private val appRepository = AppRepository()

    fun getFocusCount() = focusCount
    fun getMData(): MutableLiveData<ArrayList<StudyRoomUIBean>> {
        return mData
    }

    /**
     * Returns null for an out-of-range position or before any list is published.
     */
    fun itemData(position: Int): StudyRoomUIBean? {
        return mData.value?.getOrNull(position)
    }

    fun doGetData() {
        if (mutex.isLocked) return
        doLaunchOnNet({
            mutex.withLock {
                val list = arrayListOf<StudyRoomUIBean>()
                val data = userRepository.getCurFocusUsers()

                val ad = appRepository.getAdInfoList(5)?.firstOrNull()
                if (data?.selfStudyUsers?.isNotEmpty() == true) {
                }
                list.add(StudyRoomUIBean.Header)
                data?.selfStudyUsers?.forEach {
                    // Seats with placeHolder 0 become placeholders, and other seats without
                    // userInfoVo are skipped, so the list can be shorter than selfStudyUsers.
                    if (it.placeHolder == 0) {
                        list.add(StudyRoomUIBean.Placeholder)
                    } else {
                        it.userInfoVo?.let { info ->
                            list.add(StudyRoomUIBean.User(info))
                        }
                    }
                }

                // The ad takes the slot of a randomly chosen placeholder
                if (ad != null) {
                    // For example, [Header, Placeholder, User, Placeholder] gives indexList [1,
                    // 3], and nextInt(2) picks one of those slots for the ad.
                    val indexList = mutableListOf<Int>()
                    list.forEachIndexed { index, bean ->
                        if (bean is StudyRoomUIBean.Placeholder) {
                            indexList.add(index)
                        }
                    }
                    // With no placeholder in the list, the ad is not shown.
                    if (indexList.size > 0) {
                        val randomIndex = indexList[Random().nextInt(indexList.size)]
                        list[randomIndex] = StudyRoomUIBean.Ad(ad)
                    }
                }
                mData.value = list
                if (list.isEmpty()) {
                    showEmptyView(R.color.transparent, R.drawable.ic_empty_task, R.string.empty_users)
                } else {
                    showContentView()
                }
                // Falls back to 0 when the users call returned null.
                focusCount.value = data?.focusUserCount ?: 0
            }
        }, {
            // Retrying runs the whole fetch again.
            showErrorView {
                doGetData()
            }
        }, showLoading = true)
    }

}
