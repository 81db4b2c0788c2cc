/*
 * Wraps one optional shop record in a Parcelable request. The record is written and read as a
 * whole nested Parcelable, so its own class decides its layout.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求商店资料
 */
class YoYoCoreShopInfoRequest() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // Passing the record class's loader lets the nested type be found when the parcel is
        // unpacked. A null record reads back as null.
        shopInfo = parcel.readParcelable(YoYoCoreShopBaseInfo::class.java.classLoader)
    }

    var shopInfo:YoYoCoreShopBaseInfo?=null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(shopInfo,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreShopInfoRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreShopInfoRequest {
            return YoYoCoreShopInfoRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreShopInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
