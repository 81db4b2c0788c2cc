/*
 * Holds the activation details for a key and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them. Any field that is added or moved must be changed in both places together, or every later
 * field is read from the wrong position.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreActivateInfo(
        var cdKey: String? = null,
        var expiredTime: Long? = null,
        var surplusTime: Long? = null,
        var shopInfo: YoYoCoreShopBaseInfo? = null,
        var productLevel: Int = 0,
        var yoYoCoreProductModels: List<YoYoCoreProductModels>? = null,
        var cdKeyUseType: Int = 1
) : Parcelable {

    /**
     * The reads must mirror writeToParcel field for field. The two Long values use readValue so
     * that a null written by writeValue comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(YoYoCoreShopBaseInfo::class.java.classLoader),
            parcel.readInt(),
            parcel.createTypedArrayList(YoYoCoreProductModels.CREATOR),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cdKey)
        parcel.writeValue(expiredTime)
        parcel.writeValue(surplusTime)
        parcel.writeParcelable(shopInfo, flags)
        parcel.writeInt(productLevel)
        // The matching read in the Parcel constructor is createTypedArrayList, which rebuilds each
        // element through YoYoCoreProductModels.CREATOR.
        parcel.writeTypedList(yoYoCoreProductModels)
        parcel.writeInt(cdKeyUseType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreActivateInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreActivateInfo {
            return YoYoCoreActivateInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreActivateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
