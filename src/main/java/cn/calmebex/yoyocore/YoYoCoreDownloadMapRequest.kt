/*
 * Parcelable request for downloading a map, carrying a machine ip and port, an export mode, the
 * previous timestamp and an add mode. The Parcel constructor and writeToParcel must keep the same
 * field order: string, int, int, string, int, ending with addMode.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 下载地图
 */
class YoYoCoreDownloadMapRequest(): Parcelable {
    /**
     * 机器的ip
     */
    var ip: String? = null

    /**
     * 端口
     */
    var port: Int = 0

    /**
     * 导出类型
     */
    var exportMode:Int = 0

    /**
     * 上一次的时间戳
     */
    var lastTimestamp: String? = null

    var addMode:Int = 0
    /**
     * Fields start at their defaults (null strings, 0 ints) and are then overwritten from the
     * Parcel in the order they were written.
     */
    constructor(parcel: Parcel) : this() {
        ip = parcel.readString()
        port = parcel.readInt()
        exportMode = parcel.readInt()
        lastTimestamp = parcel.readString()
        addMode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        parcel.writeInt(port)
        parcel.writeInt(exportMode)
        parcel.writeString(lastTimestamp)
        parcel.writeInt(addMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreDownloadMapRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreDownloadMapRequest {
            return YoYoCoreDownloadMapRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDownloadMapRequest?> {
            return arrayOfNulls(size)
        }
    }
}
