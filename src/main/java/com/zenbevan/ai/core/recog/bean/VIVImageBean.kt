/*
 * Carries a raw image byte buffer with a separate size field through an Android Parcel, reading
 * fields in the same order writeToParcel writes them.
 */
package com.zenbevan.ai.core.recog.bean

import android.os.Parcel
import android.os.Parcelable

class VIVImageBean() : Parcelable {
    var dataSize: Int=0
    var data: ByteArray ?=null

    constructor(parcel: Parcel) : this() {
        dataSize = parcel.readInt()
        // dataSize is taken as written rather than from data.size; a null data array round-trips
        // as null.
        data = parcel.createByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataSize)
        parcel.writeByteArray(data)
    }

    companion object CREATOR : Parcelable.Creator<VIVImageBean> {
        override fun createFromParcel(parcel: Parcel): VIVImageBean {
            return VIVImageBean(parcel)
        }

        override fun newArray(size: Int): Array<VIVImageBean?> {
            return arrayOfNulls(size);
        }
    }
}
