/*
 * A reply carrying a String-to-String map, written with writeMap and rebuilt with readMap.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreCameraListReply() : YoYoReply(){
    var data :MutableMap<String,String>? =null
    /**
     * data is assigned a new empty map that readMap then fills, so an object built from a Parcel
     * always has non-null data.
     */
    constructor(parcel: Parcel) : this() {
        val map = mutableMapOf<String,String>()
        data = map
        parcel.readMap(map, YoYoCoreCameraListReply::class.java.classLoader)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(this.data)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreCameraListReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreCameraListReply {
            return YoYoCoreCameraListReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreCameraListReply?> {
            return arrayOfNulls(size)
        }
    }

}
