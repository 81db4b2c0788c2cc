/*
 * Holds two pairs of credentials and passes them through a Parcel as four strings, written in the
 * fixed order mCode, mKey, code, key.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * SDK初始请求
 */
class YoYoCoreInitRequest(mCode:String?, mKey:String?) : Parcelable {

    /**
     * The delegated call reads the first two strings as mCode and mKey, which also seeds code and
     * key for a moment. The next two reads then overwrite code and key with their own values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
        code = parcel.readString()
        key = parcel.readString()
    }

    /* 我方授权code */
    var mCode:String? = mCode
    /* 我方授权key */
    var mKey:String? = mKey

    /* 第三方机构授权码 */
    var code:String? = mCode
    /* 第三方机构授权密钥 */
    var key:String? = mKey

    companion object CREATOR : Parcelable.Creator<YoYoCoreInitRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreInitRequest = YoYoCoreInitRequest(parcel)

        override fun newArray(size: Int): Array<YoYoCoreInitRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(mCode)
        writeString(mKey)
        writeString(code)
        writeString(key)
    }

}
