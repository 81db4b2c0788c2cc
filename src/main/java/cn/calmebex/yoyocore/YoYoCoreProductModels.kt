/*
 * Describes a product model through an AI key, mode and name plus a product level and name. It
 * moves these through a Parcel in a fixed five-field order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreProductModels() : Parcelable {

    constructor(parcel: Parcel) : this() {
        aiKey = parcel.readString()
        // readValue pairs with writeValue, which records a type tag. A null aiMode or productLevel
        // therefore comes back as null rather than the 0 that readInt would give.
        aiMode = parcel.readValue(Int::class.java.classLoader) as? Int
        aiName = parcel.readString()
        productLevel = parcel.readValue(Int::class.java.classLoader) as? Int
        productName = parcel.readString()
    }

    var aiKey: String? = null
    var aiMode: Int? = null
    var aiName: String? = null
    var productLevel: Int? = null
    var productName: String? = null

    companion object CREATOR : Parcelable.Creator<YoYoCoreProductModels> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreProductModels = YoYoCoreProductModels(parcel)

        override fun newArray(size: Int): Array<YoYoCoreProductModels?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(aiKey)
        writeValue(aiMode)
        writeString(aiName)
        writeValue(productLevel)
        writeString(productName)
    }

}
