/*
 * Reply carrying six version strings for the SDK and for the recognition, matching and
 * image-capture parts. They go through a Parcel as six strings in declaration order, and the
 * Parcel constructor reads them back in that same order. Because every field is a String, swapping
 * two reads would not throw; the values would just land in the wrong fields.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 拿取算法版本
 */
class YoYoCoreGetVersionReply(): Parcelable {
    /**
     * SDK版本
     */
    var sdkVersion: String? = null

    /**
     * yoyo算法识别版本
     */
    var identifyVersion: String? = null

    /**
     * 算法匹配版本
     */
    var matchingVersion: String? = null

    /**
     * 图像采集版本
     */
    var cameraVersion: String? = null

    /**
     * 收银机图像采集版本
     */
    var machineVersion: String? = null

    /**
     * 识别版本
     */
    var identifySubVersion: String? = null

    /**
     * Any field that was null when written comes back null.
     */
    constructor(parcel: Parcel) : this() {
        sdkVersion = parcel.readString()
        identifyVersion = parcel.readString()
        matchingVersion = parcel.readString()
        cameraVersion = parcel.readString()
        machineVersion = parcel.readString()
        identifySubVersion = parcel.readString()
    }

    /**
     * The order of these writes is the wire layout the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkVersion)
        parcel.writeString(identifyVersion)
        parcel.writeString(matchingVersion)
        parcel.writeString(cameraVersion)
        parcel.writeString(machineVersion)
        parcel.writeString(identifySubVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreGetVersionReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGetVersionReply {
            return YoYoCoreGetVersionReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGetVersionReply?> {
            return arrayOfNulls(size)
        }
    }
}
