package com.brimemex.focuscafe.module.beginnerguide

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.data.bean.guide.TypeUiBean
import com.brimemex.focuscafe.data.guide.expert.ExpertItem
import com.brimemex.focuscafe.network.repositories.GuideRepository
import com.brimemex.focuscafe.network.repositories.UserRepository

/**
 * The beginner guide's choices: the study types (step 1) and the experts to follow (step 3). Each
 * choice posts a new list, so the screens can diff the old rows against the new.
 */
class BeginnerGuideViewModel(app: Application) : BaseViewModel(app) {
    private val userRepository = UserRepository()
    private val guideRepository = GuideRepository()

    val typeList = MutableLiveData<List<TypeUiBean>>()
    val navigateNext = MutableLiveData<Boolean>()
    val expertList = MutableLiveData<List<ExpertItem>>()
    val guideFinished = MutableLiveData<Boolean>()

    /** The study types to choose from are the exam types; none is chosen at first. */
    fun loadData() {
        launch {
            typeList.value = userRepository.getUserExamTarget()?.examTypeList.orEmpty().map { TypeUiBean(it, false) }
        }
    }

    fun selectType(position: Int) {
        val list = typeList.value ?: return
        typeList.value = list.mapIndexed { i, item -> if (i == position) TypeUiBean(item.type, !item.isSelected) else item }
    }

    /** Saves the chosen types (typeName names one of the user's own); the guide then moves on. */
    fun saveTypes(typeName: String?, typeIds: List<Long>) {
        launchRequest {
            if (guideRepository.saveStudyTypes(typeName, typeIds) == true) {
                navigateNext.value = true
            }
        }
    }

    fun loadExpertList() {
        launch {
            expertList.value = guideRepository.getExpertList().orEmpty().map { ExpertItem(it, false) }
        }
    }

    fun toggleExpert(position: Int) {
        val list = expertList.value ?: return
        expertList.value = list.mapIndexed { i, item -> if (i == position) ExpertItem(item.expert, !item.isSelected) else item }
    }

    fun submitExperts(authorIds: List<Long>, typeIds: List<Long>) {
        launchRequest {
            if (guideRepository.followExperts(authorIds, typeIds) == true) {
                guideFinished.value = true
            }
        }
    }
}
