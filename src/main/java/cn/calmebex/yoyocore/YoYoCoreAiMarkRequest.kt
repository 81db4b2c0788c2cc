/*
 * Describes a marking request for an item, including tag, PLU, weight, price, amount, unit,
 * device, barcode, operator and price variants, and makes it parcelable. Enum fields travel as
 * ordinals: writeToParcel stores each enum's position, and the Parcel constructor indexes values()
 * with it. Both sides therefore need the same enum declaration order and the same field order. The
 * two field constructors let a caller either omit or supply the price type and price change.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.MarkTypeEnum
import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum

import cn.calmebex.yoyocore.enums.PriceChangeType
import cn.calmebex.yoyocore.enums.PriceType

import util.orZero

class YoYoCoreAiMarkRequest() : Parcelable {
    var matchingTag: String? = null
    var plu: String? = null
    var type: MarkTypeEnum? = null
    var weight: Int = 0
    var price: Int = 0
    var amount: Int = 0
    var priceUnit: PriceUnitTypeEnum? = null
    var deviceNo: String? = null
    var barCode: String? = null
    var operatorName: String? = null
    var originalPrice: Int = 0
    /**
     * These defaults remain when the no-arg constructor or the eleven-argument constructor builds
     * the object.
     */
    var priceType = PriceType.PriceNormal
    var priceChange = PriceChangeType.Normal
    constructor(parcel: Parcel) : this() {
        matchingTag = parcel.readString()
        plu = parcel.readString()
        // values()[index] throws ArrayIndexOutOfBoundsException when the stored ordinal is outside
        // the enum, for example when the writer's enum has more constants than the reader's.
        type = MarkTypeEnum.values()[parcel.readInt()]
        weight = parcel.readInt()
        price = parcel.readInt()
        amount = parcel.readInt()
        priceUnit = PriceUnitTypeEnum.values()[parcel.readInt()]
        deviceNo = parcel.readString()
        barCode = parcel.readString()
        operatorName = parcel.readString()
        originalPrice = parcel.readInt()
        priceType = PriceType.values()[parcel.readInt()]
        priceChange = PriceChangeType.values()[parcel.readInt()]
    }

    constructor(
        matchingTag: String?, plu: String?, type: MarkTypeEnum, weight: Int, price: Int, amount: Int,
        priceUnit: PriceUnitTypeEnum, deviceNo: String?, barCode: String?, operatorName: String?, originalPrice: Int
    ) : this() {
        this.matchingTag = matchingTag
        this.plu = plu
        this.type = type
        this.weight = weight
        this.price = price
        this.amount = amount
        this.priceUnit = priceUnit
        this.deviceNo = deviceNo
        this.barCode = barCode
        this.operatorName = operatorName
        this.originalPrice = originalPrice
    }
    /**
     * Chains to the eleven-argument constructor, then replaces the two price defaults.
     */
    constructor(
        matchingTag: String?, plu: String?, type: MarkTypeEnum, weight: Int, price: Int, amount: Int,
        priceUnit: PriceUnitTypeEnum, deviceNo: String?, barCode: String?, operatorName: String?, originalPrice: Int,
        priceType: PriceType, priceChange: PriceChangeType
    ) : this(
        matchingTag, plu, type, weight, price, amount,
        priceUnit, deviceNo, barCode, operatorName, originalPrice
    ){
        this.priceType = priceType
        this.priceChange = priceChange
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchingTag)
        parcel.writeString(plu)
        // type?.ordinal is null when type is null, and orZero turns it into the Int that is
        // written. The reader indexes MarkTypeEnum.values() with that number, so after a round
        // trip type is always a constant and never null. priceUnit behaves the same way.
        parcel.writeInt(type?.ordinal.orZero())
        parcel.writeInt(weight)
        parcel.writeInt(price)
        parcel.writeInt(amount)
        parcel.writeInt(priceUnit?.ordinal.orZero())
        parcel.writeString(deviceNo)
        parcel.writeString(barCode)
        parcel.writeString(operatorName)
        parcel.writeInt(originalPrice)
        // priceType and priceChange cannot be null, so their ordinals are written directly.
        parcel.writeInt(priceType.ordinal)
        parcel.writeInt(priceChange.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAiMarkRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAiMarkRequest {
            return YoYoCoreAiMarkRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAiMarkRequest?> {
            return arrayOfNulls(size)
        }
    }
}
