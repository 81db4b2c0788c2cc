/*
 * Wraps an optional YoYoCoreActivateInfo together with a flag saying whether activation is wanted.
 * It is parcelled in a fixed order: the nested info first, then the flag as a single byte.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreActivateRequest @JvmOverloads constructor(
        var yoYoCoreActivateInfo: YoYoCoreActivateInfo? = null,
        var isNeedActivate: Boolean = true
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(YoYoCoreActivateInfo::class.java.classLoader),
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(yoYoCoreActivateInfo, flags)
        // The Boolean is stored as 1 or 0, and the Parcel constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isNeedActivate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreActivateRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreActivateRequest {
            return YoYoCoreActivateRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreActivateRequest?> {
            return arrayOfNulls(size)
        }
    }

}
