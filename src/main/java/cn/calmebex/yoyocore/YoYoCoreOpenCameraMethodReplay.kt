/*
 * Pairs an OpenCameraMethodEnum value with a display name and sends both through a Parcel, with
 * the enum sent as its ordinal.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.enums.OpenCameraMethodEnum

/**
 * 开启相机方式回复类
 */
class YoYoCoreOpenCameraMethodReplay(
    var openMethod: OpenCameraMethodEnum,
    var openMethodName: String
) : Parcelable {

    /**
     * The ordinal indexes values(), so both sides need the same enum order, and an out-of-range
     * index throws. A null name becomes an empty string so it fits the non-null field.
     */
    constructor(parcel: Parcel) : this(
        OpenCameraMethodEnum.values()[parcel.readInt()],
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openMethod.ordinal)
        parcel.writeString(openMethodName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreOpenCameraMethodReplay> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreOpenCameraMethodReplay {
            return YoYoCoreOpenCameraMethodReplay(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreOpenCameraMethodReplay?> {
            return arrayOfNulls(size)
        }
    }
}
