/*
 * Carries one recognition result across an Android Parcel: an id, a call time, a magic code, and
 * two typed arrays of attribute and feature beans, each preceded by an int count field. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a new field must go
 * at the same position in both.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreRecogOutputBean() : Parcelable {
    var magicCode = 0
    var recogID: Long = 0
    var callTime: Long = 0
    var ycAttriSize = 0
    var vecYcAttri: Array<YoYoCoreRecogYcAttriBean>? = null
    var featSize = 0
    var vecFeat: Array<YoYoCoreRecogFeatBean>? = null

    constructor(parcel: Parcel) : this() {
        magicCode = parcel.readInt()
        recogID = parcel.readLong()
        callTime = parcel.readLong()
        ycAttriSize = parcel.readInt()
        // createTypedArray sizes the array from the length writeTypedArray stored, not from
        // ycAttriSize, so the two can differ; a null array comes back null.
        vecYcAttri = parcel.createTypedArray(YoYoCoreRecogYcAttriBean)
        featSize = parcel.readInt()
        // The same applies here: featSize and the length of vecFeat are never checked against each
        // other.
        vecFeat = parcel.createTypedArray(YoYoCoreRecogFeatBean)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RecogOutputBean(magicCode=$magicCode, recogID=$recogID,callTime=$callTime, ycAttriSize=$ycAttriSize, vecYcAttri=${vecYcAttri?.contentToString()}, featSize=$featSize, vecFeat=${vecFeat?.contentToString()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(magicCode)
        parcel.writeLong(recogID)
        parcel.writeLong(callTime)
        parcel.writeInt(ycAttriSize)
        parcel.writeTypedArray(vecYcAttri, flags)
        parcel.writeInt(featSize)
        parcel.writeTypedArray(vecFeat, flags)
    }

    /**
     * The companion is named CREATOR, so Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogOutputBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogOutputBean {
            return YoYoCoreRecogOutputBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreRecogOutputBean?> {
            return arrayOfNulls(size)
        }
    }
}
