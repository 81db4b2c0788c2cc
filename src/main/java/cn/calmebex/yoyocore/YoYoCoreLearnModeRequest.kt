/*
 * Bundles a product code, an entry type and a list of image match requests into one Parcelable.
 * The list is written with writeTypedList and rebuilt through YoYoCoreImageMarkInfoRequest's
 * creator.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 学习模式请求
 */
class YoYoCoreLearnModeRequest() : Parcelable {

    constructor(parcel: Parcel) : this() {
        matchings = parcel.createTypedArrayList(YoYoCoreImageMarkInfoRequest)
        plu = parcel.readString()
        // Every parcel carries type, so the -1 default applies only to objects built with the
        // no-argument constructor.
        type = parcel.readInt()
    }

    /** 匹配集 */
    var matchings:List<YoYoCoreImageMarkInfoRequest>? = null
    /** 产品代码 */
    var plu:String? = null
    /** 录入类型，默认 -1 */
    var type:Int = -1

    companion object CREATOR : Parcelable.Creator<YoYoCoreLearnModeRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreLearnModeRequest = YoYoCoreLearnModeRequest(parcel)

        override fun newArray(size: Int): Array<YoYoCoreLearnModeRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeTypedList(matchings)
        writeString(plu)
        writeInt(type)
    }


}
