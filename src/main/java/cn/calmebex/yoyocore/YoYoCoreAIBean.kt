/*
 * Parcelable recognition result holding lists of recommended items, recognized items and records
 * together with scalar details and a nested output bean. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, and each nested type is rebuilt through its own
 * CREATOR.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreAIBean() : Parcelable {
    //图片MD5
    var image_md5: String? = null

    //推荐结果 列表
    var items: MutableList<YoYoCoreAIContentBean>? = null

    //重试的code
    var retry_code = 0

    //识别的商品列表
    var itemList: List<YoYoCoreItemInfo>? = null

    //记录列表
    var yoyo_list: MutableList<YoYoCoreYCInfo>? = null

    //临时的照片地址
    var filePath: String? = null

    var output: YoYoCoreRecogOutputBean? = null

    constructor(parcel: Parcel) : this() {
        image_md5 = parcel.readString()
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null after the round trip.
        items = parcel.createTypedArrayList(YoYoCoreAIContentBean.CREATOR)
        retry_code = parcel.readInt()
        itemList = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        yoyo_list = parcel.createTypedArrayList(YoYoCoreYCInfo.CREATOR)
        filePath = parcel.readString()
        // The output class's loader is used to find its CREATOR; a null output written by
        // writeParcelable reads back as null.
        output = parcel.readParcelable(YoYoCoreRecogOutputBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_md5)
        parcel.writeTypedList(items)
        parcel.writeInt(retry_code)
        parcel.writeTypedList(itemList)
        parcel.writeTypedList(yoyo_list)
        parcel.writeString(filePath)
        parcel.writeParcelable(output, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits a static CREATOR field, which Android looks up when
     * unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreAIBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIBean {
            return YoYoCoreAIBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIBean?> {
            return arrayOfNulls(size)
        }
    }
}
