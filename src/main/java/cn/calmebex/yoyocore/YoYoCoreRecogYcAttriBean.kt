/*
 * Holds one attribute entry of a recognition result: two float scores and a code string. It writes
 * and reads them in the same order, so it can travel inside the output bean's typed array.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreRecogYcAttriBean() : Parcelable {
    var score = 0f
    var refScore = 0f
    var ycCode: String = ""

    constructor(parcel: Parcel) : this() {
        score = parcel.readFloat()
        refScore = parcel.readFloat()
        // A null string in the parcel becomes the empty string, which keeps ycCode non-null.
        ycCode = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(score)
        parcel.writeFloat(refScore)
        parcel.writeString(ycCode)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogYcAttriBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogYcAttriBean {
            return YoYoCoreRecogYcAttriBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreRecogYcAttriBean?> {
            return arrayOfNulls(size)
        }
    }
}
