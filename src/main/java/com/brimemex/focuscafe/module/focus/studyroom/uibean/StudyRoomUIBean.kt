package com.brimemex.focuscafe.module.focus.studyroom.uibean

import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.brimemex.focuscafe.network.resultbeans.FocusUsersResult

/** One cell of the study room: the header, an empty seat, a focusing user or the ad slot. */
sealed class StudyRoomUIBean {
    object Header : StudyRoomUIBean()

    object Placeholder : StudyRoomUIBean()

    class User(val info: FocusUsersResult.UserInfoVo) : StudyRoomUIBean()

    class Ad(val ad: AdInfoItem) : StudyRoomUIBean()
}
