/*
 * Extends the common reply with an error record. It replaces the base layout entirely: the error
 * record is written first, then the code ordinal and the message, and the Parcel constructor reads
 * them back in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

class YoYoErrorReplay() : YoYoReply() {
    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelable(YoYoCoreErrorInfo::class.java.classLoader)
        // The ordinal indexes ReplyCode.values(), so both sides need the same constant order.
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    var data: YoYoCoreErrorInfo? = null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoErrorReplay> {
        override fun createFromParcel(parcel: Parcel): YoYoErrorReplay {
            return YoYoErrorReplay(parcel)
        }

        override fun newArray(size: Int): Array<YoYoErrorReplay?> {
            return arrayOfNulls(size)
        }
    }


}
