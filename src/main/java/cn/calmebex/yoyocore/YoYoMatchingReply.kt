/*
 * Extends the common reply with a matching-result payload. Like the error reply, it writes the
 * payload before the code ordinal and message rather than calling the base writer, so its layout
 * differs from a plain reply.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

/**
 * 商管匹配请求返回
 */
class YoYoMatchingReply() : YoYoReply() {
    constructor(parcel: Parcel) : this() {
        // The payload class's loader lets the nested Parcelable be resolved on read. A null
        // payload reads back as null.
        data = parcel.readParcelable(YoYoCoreMatchingReply::class.java.classLoader)
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    var data: YoYoCoreMatchingReply?=null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoMatchingReply> {
        override fun createFromParcel(parcel: Parcel): YoYoMatchingReply {
            return YoYoMatchingReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoMatchingReply?> {
            return arrayOfNulls(size)
        }
    }
}
