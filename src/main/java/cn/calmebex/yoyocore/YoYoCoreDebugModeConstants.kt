/*
 * Holds three debug switches that start as false and can be passed between processes in a Parcel.
 * Each Boolean is written as one byte, 1 or 0, and read back in the same order, so a new switch
 * must be added at the same position in both writeToParcel and the Parcel constructor.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 这个常量不建议使用者直接去修改，预留的调试模式开关
 */
open class YoYoCoreDebugModeConstants(): Parcelable{

    /**
     * 是否打开调试模式，默认false
     */
    var isOpenDebugMode: Boolean = false

    /**
     * 是否打开调试摄像头流，默认false
     */
    var isOpenDebugCameraStream: Boolean = false

    /**
     * 是否打开重新加载ＳＯ模式，默认false
     */
    var isOpenReloadSOMode: Boolean = false

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, not only 1.
        isOpenDebugMode = parcel.readByte() != 0.toByte()
        isOpenDebugCameraStream = parcel.readByte() != 0.toByte()
        isOpenReloadSOMode = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isOpenDebugMode) 1 else 0)
        parcel.writeByte(if (isOpenDebugCameraStream) 1 else 0)
        parcel.writeByte(if (isOpenReloadSOMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreDebugModeConstants> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreDebugModeConstants {
            return YoYoCoreDebugModeConstants(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDebugModeConstants?> {
            return arrayOfNulls(size)
        }
    }
}
