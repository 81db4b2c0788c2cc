/*
 * Holds a mini-program QR code reply: the image in buffer, its expiry time, a polling interval and
 * a unique id. Gson fills it from JSON through the SerializedName keys, and a Parcel carries it
 * between components.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 小程序二维码获取回复
 */
class YoYoCoreQrCodeActivateInfoReply() : Parcelable {

    constructor(parcel: Parcel) : this() {
        buffer = parcel.readString()
        // Both Long fields go through writeValue and readValue, so a missing value stays null. The
        // as? cast also yields null if the value read back is not a Long.
        expiredTime = parcel.readValue(Long::class.java.classLoader) as? Long
        pollingFrequency = parcel.readValue(Long::class.java.classLoader) as? Long
        uniqueId = parcel.readString()
    }

    /** 小程序二维码图片 */
    var buffer:String? = null
    /** 小程序二维码过期时间 */
    @SerializedName("expired_time")
    var expiredTime:Long? = null
    /** 轮询验证时间间隔 */
    @SerializedName("polling_frequency")
    var pollingFrequency:Long? = null
    /** 唯一标识 */
    var uniqueId:String? = null

    companion object CREATOR : Parcelable.Creator<YoYoCoreQrCodeActivateInfoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreQrCodeActivateInfoReply = YoYoCoreQrCodeActivateInfoReply(parcel)

        override fun newArray(size: Int): Array<YoYoCoreQrCodeActivateInfoReply?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(buffer)
        writeValue(expiredTime)
        writeValue(pollingFrequency)
        writeString(uniqueId)
    }

}
