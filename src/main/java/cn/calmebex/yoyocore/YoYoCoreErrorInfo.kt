/*
 * Error message and numeric code, passed through a Parcel as a nullable string followed by an int;
 * the Parcel constructor reads them in that order and CREATOR rebuilds instances.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 错误提示消息
 */
data class YoYoCoreErrorInfo(
    var message: String? = null,
    var code: Int,
) : Parcelable {
    /**
     * A null message stays null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreErrorInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreErrorInfo {
            return YoYoCoreErrorInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreErrorInfo?> {
            return arrayOfNulls(size)
        }
    }

}
