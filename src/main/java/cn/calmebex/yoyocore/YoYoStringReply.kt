/*
 * Extends the common reply with a single string payload, and sends only that string through the
 * Parcel.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * yoyo 返回的字符串
 */
open class YoYoStringReply() : YoYoReply() {
    /**
     * Reads back only the one string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        data = parcel.readString()
    }

    constructor(data: String):this(){
        this.data = data
    }

    /**
     * Defaults to the empty string, and a null read from the parcel replaces it with null.
     */
    var data: String? = ""
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoStringReply> {
        override fun createFromParcel(parcel: Parcel): YoYoStringReply {
            return YoYoStringReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoStringReply?> {
            return arrayOfNulls(size)
        }
    }
}
