/*
 * Base reply type that the other replies extend: a ReplyCode plus an optional message, sent
 * through a Parcel as the code's ordinal followed by the message. Subclasses add a payload and
 * write their own layout.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

/**
 * yoyo的所有返回
 */
open class YoYoReply() : Parcelable {
    constructor(parcel: Parcel) : this() {
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    constructor(code: ReplyCode, message:String):this(){
        this.code = code
        this.message = message
    }

    /**
     * A reply holds Unknown until a code is set.
     */
    var code: ReplyCode = ReplyCode.Unknown
    var message:String? = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Encoding by ordinal ties the wire value to the declaration order of ReplyCode.
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoReply {
            return YoYoReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoReply?> {
            return arrayOfNulls(size)
        }
    }
}
