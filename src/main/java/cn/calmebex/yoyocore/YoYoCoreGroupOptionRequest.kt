/*
 * Request to act on a group: an operation, a group key and name, and a group flag status. op and
 * groupFlag go through the Parcel as their int codes (op.op and groupFlag.type) and are turned
 * back into sealed values by getGroupOptionSealed and getGroupFlagStatusSealed. The defaults are
 * empty strings and BidirectionalSynchronization.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.seald.GroupFlagStatusSealed
import cn.calmebex.yoyocore.seald.GroupOptionSealed
import cn.calmebex.yoyocore.seald.getGroupFlagStatusSealed
import cn.calmebex.yoyocore.seald.getGroupOptionSealed

/**
 * 组别操作请求
 */
data class YoYoCoreGroupOptionRequest(
    //操作类型
    var op: GroupOptionSealed,

    //要新增组别的key
    var groupKey: String = "",
    //要新增组别的描述
    var groupName: String = "",
    //组别状态
    var groupFlag: GroupFlagStatusSealed = GroupFlagStatusSealed.BidirectionalSynchronization,
):Parcelable {
    constructor(parcel: Parcel) : this(
        getGroupOptionSealed(parcel.readInt()),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        getGroupFlagStatusSealed(parcel.readInt())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(op.op)
        parcel.writeString(groupKey)
        parcel.writeString(groupName)
        parcel.writeInt(groupFlag.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreGroupOptionRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGroupOptionRequest {
            return YoYoCoreGroupOptionRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGroupOptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
