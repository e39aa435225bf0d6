package com.brimemex.focuscafe.network.resultbeans

import android.os.Parcel
import android.os.Parcelable

/** The clock-in share poster: its texts, pictures and the user's figures. */
class ClockinShareResult(
    var userStatistics: UserStatistics? = null,
    var appQrcode: String? = null,
    var posterBackGroundImage: String? = null,
    var posterTitle: String? = null,
    var posterContent: String? = null,
    var clockInDays: Int = 0,
    var focusTime: Int = 0,
) : Parcelable {

    class UserStatistics(
        var avatar: String? = null,
        var nickname: String? = null,
    )

    fun showPosterTitle(): String = posterTitle ?: ""

    fun showPosterContent(): String = posterContent ?: ""

    fun showClockInDays(): String = clockInDays.toString()

    fun showFocusTime(): String = focusTime.toString()

    fun showUserContent(): String = userStatistics?.nickname ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (userStatistics == null) 0 else 1)
        dest.writeString(userStatistics?.avatar)
        dest.writeString(userStatistics?.nickname)
        dest.writeString(appQrcode)
        dest.writeString(posterBackGroundImage)
        dest.writeString(posterTitle)
        dest.writeString(posterContent)
        dest.writeInt(clockInDays)
        dest.writeInt(focusTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClockinShareResult> {
            override fun createFromParcel(source: Parcel): ClockinShareResult {
                val hasUser = source.readInt() == 1
                val avatar = source.readString()
                val nickname = source.readString()
                return ClockinShareResult(
                    if (hasUser) UserStatistics(avatar, nickname) else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ClockinShareResult?> = arrayOfNulls(size)
        }
    }
}
