/*
 * Carries the four corners of a camera area as eight integer coordinates, corner by corner with X
 * before Y, and parcels them in that order. As a data class it also gets value equality and copy
 * across all eight fields.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

data class YoYoCoreCameraAreaRequest(
    var leftTopX: Int = 0,
    var leftTopY: Int = 0,
    var rightTopX: Int = 0,
    var rightTopY: Int = 0,
    var leftBottomX: Int = 0,
    var leftBottomY: Int = 0,
    var rightBottomX: Int = 0,
    var rightBottomY: Int = 0
) : Parcelable {
    /**
     * Reads eight ints in declaration order. Because every field is an Int, a swapped pair would
     * not fail; it would silently mix up coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(leftTopX)
        parcel.writeInt(leftTopY)
        parcel.writeInt(rightTopX)
        parcel.writeInt(rightTopY)
        parcel.writeInt(leftBottomX)
        parcel.writeInt(leftBottomY)
        parcel.writeInt(rightBottomX)
        parcel.writeInt(rightBottomY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreCameraAreaRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreCameraAreaRequest {
            return YoYoCoreCameraAreaRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreCameraAreaRequest?> {
            return arrayOfNulls(size)
        }
    }

}
