/*
 * Bundles one recognition result, made of an algorithm code, a long identity and an array of
 * VIVFeatBean features, and sends it through an Android Parcel, nesting each feature with its own
 * Parcelable code.
 */
package com.zenbevan.ai.core.recog.bean

import android.os.Parcel
import android.os.Parcelable

class VIVOutputBean() : Parcelable {
    var algoCode: Int=0
    var identity: Long=0L
    var featListSize: Int=0
    var featList: Array<VIVFeatBean> ?=null

    override fun toString(): String {
        // featList is printed element by element via contentToString, or as null when unset.
        return ("VIVOutputBean(algoCode=" + algoCode + ", identity=" + identity + ",  featListSize=" + featListSize + ", featList="
                + (if (featList != null) this.featList.contentToString() else null) + ')')
    }

    constructor(parcel: Parcel) : this() {
        algoCode = parcel.readInt()
        identity = parcel.readLong()
        featListSize = parcel.readInt()
        // createTypedArray rebuilds each element with VIVFeatBean's CREATOR; a null featList
        // written below reads back as null.
        featList = parcel.createTypedArray(VIVFeatBean)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(algoCode)
        parcel.writeLong(identity)
        parcel.writeInt(featListSize)
        parcel.writeTypedArray(featList, flags)
    }

    companion object CREATOR : Parcelable.Creator<VIVOutputBean> {
        override fun createFromParcel(parcel: Parcel): VIVOutputBean {
            return VIVOutputBean(parcel)
        }

        override fun newArray(size: Int): Array<VIVOutputBean?> {
            return arrayOfNulls(size)
        }
    }
}
