/*
 * Packs a list of item infos with a scale type, a uid and a pinyin flag so they can be passed
 * through a Parcel. The two convenience constructors copy the caller's list into a new mutable
 * list, so later edits to either list don't affect the other. The scale type travels as its
 * ordinal, so reordering the enum's constants changes how earlier parcels decode.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.ScaleTypeEnum

class YoYoCoreScaleDataRequest() : Parcelable {
    var scaleType: ScaleTypeEnum = ScaleTypeEnum.Increments
    var uid: String = ""
    var data: MutableList<YoYoCoreItemInfo>? = null
    var isChinese2Pinyin: Boolean = false

    constructor(parcel: Parcel) : this() {
        // data comes first because writeToParcel writes it first; a list written as null comes
        // back null.
        data = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        isChinese2Pinyin = parcel.readByte() != 0.toByte()
        // values()[ordinal] throws ArrayIndexOutOfBoundsException for an int outside the enum's
        // range, for example 3 when the enum has three constants.
        scaleType = ScaleTypeEnum.values()[parcel.readInt()]
        uid = parcel.readString() ?: ""
    }

    /**
     * uid keeps its empty-string default here.
     */
    constructor(data: List<YoYoCoreItemInfo>, isChinese2Pinyin: Boolean, scaleType: ScaleTypeEnum) : this() {
        this.data = data.toMutableList()
        this.isChinese2Pinyin = isChinese2Pinyin
        this.scaleType = scaleType
    }

    constructor(data: List<YoYoCoreItemInfo>, isChinese2Pinyin: Boolean, scaleType: ScaleTypeEnum, uid: String) : this() {
        this.data = data.toMutableList()
        this.isChinese2Pinyin = isChinese2Pinyin
        this.scaleType = scaleType
        this.uid = uid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        parcel.writeByte(if (isChinese2Pinyin) 1 else 0)
        parcel.writeInt(scaleType.ordinal)
        parcel.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreScaleDataRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreScaleDataRequest {
            return YoYoCoreScaleDataRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreScaleDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
