/*
 * Carries an image path and a matching step tag as a Parcelable. The parcel constructor reads the
 * two strings in the same order that writeToParcel writes them, so the pair can cross component
 * boundaries.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 原图图像匹配请求
 */
class YoYoCoreImageMarkInfoRequest : Parcelable {

    constructor()

    constructor(parcel: Parcel) : this() {
        imagePath = parcel.readString()
        matchingTag = parcel.readString()
    }

    /** 图片路径 */
    var imagePath:String? = null
    /** 匹配步骤 */
    var matchingTag:String? = null

    companion object CREATOR : Parcelable.Creator<YoYoCoreImageMarkInfoRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreImageMarkInfoRequest = YoYoCoreImageMarkInfoRequest(parcel)

        override fun newArray(size: Int): Array<YoYoCoreImageMarkInfoRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Keep this order in step with the parcel constructor: imagePath first, then matchingTag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(imagePath)
        writeString(matchingTag)
    }
}
