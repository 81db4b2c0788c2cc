/*
 * Carries a byte buffer and an integer mode through a Parcel. The bytes are written before the
 * mode, and the Parcel constructor reads them back in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreStudyDataRequest() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // createByteArray returns null when a null array was written, so data stays nullable after
        // the read.
        data = parcel.createByteArray()
        mode = parcel.readInt()
    }

    constructor(data: ByteArray, mode: Int) : this() {
        this.data = data
        this.mode = mode
    }

    var data: ByteArray?=null
    var mode:Int=0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
        parcel.writeInt(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreStudyDataRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreStudyDataRequest {
            return YoYoCoreStudyDataRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreStudyDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
