/*
 * Sends a typed list of item records and an SKU status through a Parcel, with the list first and
 * the status as its enum ordinal.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.enums.SkuStatusTypeEnum

/**
 * 发送更新sku
 */
class YoYoCoreUpdateSkuRequest(): Parcelable {
    constructor(parcel: Parcel) : this() {
        list = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        // The int is used as an index into values(), so both sides must share the same constant
        // order, and a value out of range throws.
        type = SkuStatusTypeEnum.values()[parcel.readInt()]
    }

    var list:List<YoYoCoreItemInfo>?=null
    var type: SkuStatusTypeEnum?=null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
        // A null type is written as 0, so it reads back as the first enum constant.
        parcel.writeInt(type?.ordinal ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreUpdateSkuRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreUpdateSkuRequest {
            return YoYoCoreUpdateSkuRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreUpdateSkuRequest?> {
            return arrayOfNulls(size)
        }
    }
}
