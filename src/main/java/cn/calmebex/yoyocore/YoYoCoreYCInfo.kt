/*
 * Carries a code string and a float score through a Parcel, with the string first.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreYCInfo() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // Wrapping the read in String.valueOf keeps yoyo_code a non-null String even if the parcel
        // held null.
        yoyo_code = java.lang.String.valueOf(parcel.readString())
        absolute_score = parcel.readFloat()
    }

    var yoyo_code = ""
    var absolute_score = 0f
    /**
     * The field order here must match the Parcel constructor: the string, then the float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yoyo_code)
        parcel.writeFloat(absolute_score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreYCInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreYCInfo {
            return YoYoCoreYCInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreYCInfo?> {
            return arrayOfNulls(size)
        }
    }
}
