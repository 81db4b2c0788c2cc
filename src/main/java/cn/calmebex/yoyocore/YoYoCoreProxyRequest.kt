package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import util.orZero

/**
 * 代理设置
 */
class YoYoCoreProxyRequest() : Parcelable {

    /**
     * proxyPort is read with readInt, so a port left null before writing comes back non-null.
     */
    constructor(parcel: Parcel) : this() {
        proxyIp = parcel.readString()
        proxyPort = parcel.readInt()
        proxyUserName = parcel.readString()
        proxyPassWord = parcel.readString()
        isUseProxy = parcel.readByte() != 0.toByte()
    }

    /** 代理IP*/
    var proxyIp:String? = null
    /** 代理端口*/
    var proxyPort:Int? = null
    /** 代理账户*/
    var proxyUserName:String? = null
    /** 代理密码*/
    var proxyPassWord:String? = null
    /** 是否设置代理*/
    var isUseProxy:Boolean = false

    companion object CREATOR : Parcelable.Creator<YoYoCoreProxyRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreProxyRequest = YoYoCoreProxyRequest(parcel)

        override fun newArray(size: Int): Array<YoYoCoreProxyRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The port goes through orZero() because writeInt takes no null. The flag is written as 1
     * or 0, and any nonzero byte reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(proxyIp)
        writeInt(proxyPort.orZero())
        writeString(proxyUserName)
        writeString(proxyPassWord)
        writeByte(if (isUseProxy) 1 else 0)
    }


}
