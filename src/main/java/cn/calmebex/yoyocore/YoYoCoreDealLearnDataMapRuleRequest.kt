/*
 * Carries a learn-data mapping request (a task id, a list of SKU items and an operation type)
 * through a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR is what Android calls to rebuild instances.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.MapSkuFeatModeTypeEnum

/**
 * 处理学习数据映射关系的请求
 */
data class YoYoCoreDealLearnDataMapRuleRequest(
    //任务ID
    var recogId: String? = null,
    //SKU信息
    var list: List<YoYoCoreItemInfo>?,
    //操作类型
    var type: MapSkuFeatModeTypeEnum,
): Parcelable {
    /**
     * The enum travels as its ordinal, so reordering or inserting MapSkuFeatModeTypeEnum constants
     * changes what a sent value means, and an ordinal outside values() throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR),
        MapSkuFeatModeTypeEnum.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recogId)
        parcel.writeTypedList(list)
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreDealLearnDataMapRuleRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreDealLearnDataMapRuleRequest {
            return YoYoCoreDealLearnDataMapRuleRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDealLearnDataMapRuleRequest?> {
            return arrayOfNulls(size)
        }
    }
}
