package com.brimemex.focuscafe.network.repositories

import app.network.api.GuideApi
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.GuideExpert
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

/** The beginner guide's calls: the user's study types and the experts followed. */
class GuideRepository : BaseRepository() {

    private val mService: GuideApi by lazy {
        RepositoryManager.instance.obtainServiceNor( GuideApi::class.java)
    }

    suspend fun saveStudyTypes(typeName: String?, typeIds: List<Long>): Boolean? {
        return netCall { mService.saveStudyTypes(typeIds.joinToString(","), typeName) }
    }

    /** Experts recommended for the study types the user saved. */
    suspend fun getExpertList(): List<GuideExpert>? {
        return netCall { mService.getExpertList() }
    }

    suspend fun followExperts(authorIds: List<Long>, typeIds: List<Long>): Boolean? {
        return netCall { mService.followExperts(authorIds.joinToString(","), typeIds.joinToString(",")) }
    }
}
