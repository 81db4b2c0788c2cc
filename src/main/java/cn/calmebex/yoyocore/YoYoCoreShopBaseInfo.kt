/*
 * Holds a shop's name, contact and phone, and carries them across an Android Parcel, for example
 * inside the shop info request. The three strings are written and read back in one fixed order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreShopBaseInfo(
    var name: String? = null,
    var contact: String? = null,
    var phone: String? = null
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so any field that was null comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(contact)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreShopBaseInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreShopBaseInfo {
            return YoYoCoreShopBaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreShopBaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
