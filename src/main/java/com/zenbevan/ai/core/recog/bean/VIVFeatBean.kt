/*
 * Holds one float feature vector with its model type and stated length, and packs it into an
 * Android Parcel and back; the Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.zenbevan.ai.core.recog.bean

import android.os.Parcel
import android.os.Parcelable

class VIVFeatBean() : Parcelable {
    var modelType: Int=0
    var featLen: Int=0
    var featData: FloatArray ?=null

    constructor(parcel: Parcel) : this() {
        modelType = parcel.readInt()
        featLen = parcel.readInt()
        // A null featData written by writeFloatArray comes back as null here.
        featData = parcel.createFloatArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(modelType)
        parcel.writeInt(featLen)
        parcel.writeFloatArray(featData)
    }

    companion object CREATOR : Parcelable.Creator<VIVFeatBean> {
        override fun createFromParcel(parcel: Parcel): VIVFeatBean {
            return VIVFeatBean(parcel)
        }

        override fun newArray(size: Int): Array<VIVFeatBean?> {
            return arrayOfNulls(size)
        }
    }
}
