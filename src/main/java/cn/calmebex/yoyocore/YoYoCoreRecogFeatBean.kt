/*
 * Holds a feature vector returned by the recognition library, together with its mode and a stored
 * length. It parcels them as two ints followed by a float array.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 识别模块库返回的特征
 */
class YoYoCoreRecogFeatBean() : Parcelable {

    constructor(parcel: Parcel) : this() {
        featMode = parcel.readInt()
        dataSize = parcel.readInt()
        // createFloatArray reads the array using its own length prefix, so data's length does not
        // depend on dataSize, which travels as a separate field.
        data = parcel.createFloatArray()
    }

    /** 特征模式*/
    var featMode = 0
    /** 特征数据长度*/
    var dataSize = 0
    /** 特征值*/
    var data: FloatArray? = null

    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogFeatBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogFeatBean = YoYoCoreRecogFeatBean(parcel)

        override fun newArray(size: Int): Array<YoYoCoreRecogFeatBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(featMode)
        writeInt(dataSize)
        writeFloatArray(data)
    }

}
