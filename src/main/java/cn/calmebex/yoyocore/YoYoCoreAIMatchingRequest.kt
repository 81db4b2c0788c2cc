/*
 * Parcelable recognition request with a weight, its stability, a recognition model and a
 * learn-mode flag. Both enums cross the parcel as ordinals and are rebuilt by indexing values(),
 * and the flag as a single byte.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import util.orZero

import cn.calmebex.yoyocore.enums.RecognitionModelEnum
import cn.calmebex.yoyocore.enums.WeightStableEnum

class YoYoCoreAIMatchingRequest() : Parcelable {
    //识别的重量
    var weight: Int = 0

    //重量是否稳定
    var stable: WeightStableEnum? = null

    //识别模型
    var type: RecognitionModelEnum? = null

    //是否开启学习模式
    var isLearnMode: Boolean = false

    /**
     * Leaves isLearnMode false; only the four-argument form sets it.
     */
    constructor(weight: Int, stable: WeightStableEnum, type: RecognitionModelEnum) : this() {
        this.weight = weight
        this.stable = stable
        this.type = type
    }

    constructor(weight: Int, stable: WeightStableEnum, type: RecognitionModelEnum, isLearnMode: Boolean) : this() {
        this.weight = weight
        this.stable = stable
        this.type = type
        this.isLearnMode = isLearnMode
    }

    constructor(parcel: Parcel) : this() {
        weight = parcel.readInt()
        // Ordinals index the current values(), so writer and reader must share the same constant
        // order, and an out-of-range index throws ArrayIndexOutOfBoundsException.
        stable = WeightStableEnum.values()[parcel.readInt()]
        type = RecognitionModelEnum.values()[parcel.readInt()]
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isLearnMode = parcel.readByte() != 0.toByte()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the Parcel constructor: weight, stable, type, then the learn-mode byte.
        parcel.writeInt(weight)
        // A null enum is written as orZero(). It is read back as whatever constant that index
        // selects, never as null.
        parcel.writeInt(stable?.ordinal.orZero())
        parcel.writeInt(type?.ordinal.orZero())
        parcel.writeByte(if (isLearnMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIMatchingRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIMatchingRequest {
            return YoYoCoreAIMatchingRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIMatchingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
