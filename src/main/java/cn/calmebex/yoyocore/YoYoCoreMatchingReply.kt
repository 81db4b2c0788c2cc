/*
 * Carries a match result back from the SDK: product codes, two lists of YoYoCoreAIContentBean, and
 * the step tag and image path they belong to. The parcel constructor reads the five fields in
 * exactly the order writeToParcel writes them, so adding or moving a field means editing both
 * methods.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * SDK返回的匹配结果
 */
class YoYoCoreMatchingReply() : Parcelable {

    constructor(parcel: Parcel) : this() {
        plus = parcel.createStringArrayList()
        // limitList and resultList have the same element type, so swapping their order in only one
        // of the two methods would silently swap the lists rather than fail.
        limitList = parcel.createTypedArrayList(YoYoCoreAIContentBean)
        resultList = parcel.createTypedArrayList(YoYoCoreAIContentBean)
        matchingTag = parcel.readString()
        imgPath = parcel.readString()
    }

    var plus:List<String>? = null
    /** 用于分步显示作为下限的推荐产品集*/
    var limitList:List<YoYoCoreAIContentBean>? = null
    /** 未分步显示结果为推荐产品集，分步出现结果后，该集为挑选集*/
    var resultList:List<YoYoCoreAIContentBean>? = null
    /** 匹配步骤*/
    var matchingTag:String? = null
    /** 待匹配图片路径*/
    var imgPath:String? = null

    companion object CREATOR : Parcelable.Creator<YoYoCoreMatchingReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreMatchingReply = YoYoCoreMatchingReply(parcel)

        override fun newArray(size: Int): Array<YoYoCoreMatchingReply?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeStringList(plus)
        writeTypedList(limitList)
        writeTypedList(resultList)
        writeString(matchingTag)
        writeString(imgPath)
    }

}
