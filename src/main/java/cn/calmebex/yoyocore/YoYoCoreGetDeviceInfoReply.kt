/*
 * Reply describing a device: a demo flag, a shop code and nested activation info, all carried
 * through a Parcel. writeToParcel and the Parcel constructor share one order: byte, then string,
 * then the nested Parcelable.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取设备信息的返回
 */
class YoYoCoreGetDeviceInfoReply(): Parcelable{
    /**
     * 是否是demo
     */
    var isDemo:Boolean = false

    /**
     * 门店编码
     */
    var shopCode:String? = null

    /**
     * 设备信息
     */
    var yoYoCoreActivateInfo: YoYoCoreActivateInfo? = null
    constructor(parcel: Parcel) : this() {
        isDemo = parcel.readByte() != 0.toByte()
        shopCode = parcel.readString()
        // The nested object is read with its own class loader, and a null written by
        // writeParcelable comes back as null.
        yoYoCoreActivateInfo = parcel.readParcelable(YoYoCoreActivateInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isDemo) 1 else 0)
        parcel.writeString(shopCode)
        // Passes flags on to the nested object's own writeToParcel.
        parcel.writeParcelable(yoYoCoreActivateInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreGetDeviceInfoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGetDeviceInfoReply {
            return YoYoCoreGetDeviceInfoReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGetDeviceInfoReply?> {
            return arrayOfNulls(size)
        }
    }
}
