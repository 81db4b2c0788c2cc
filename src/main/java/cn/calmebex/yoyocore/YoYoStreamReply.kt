/*
 * Extends the common reply with a raw byte stream. The stream is written first, then the code
 * ordinal and the message, and the Parcel constructor reads in that same order, so both must
 * change together.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

class YoYoStreamReply() : YoYoReply() {
    constructor(parcel: Parcel) : this() {
        // A null stream written by writeByteArray comes back as null from createByteArray.
        stream = parcel.createByteArray()
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    var stream: ByteArray?=null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(stream)
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoStreamReply> {
        override fun createFromParcel(parcel: Parcel): YoYoStreamReply {
            return YoYoStreamReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoStreamReply?> {
            return arrayOfNulls(size)
        }
    }
}
