/*
 * Parcelable response wrapper carrying an int id, a message and nested recognition data, written
 * and read in that same order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

//调度识别请求返回的bean
class YoYoCoreAIRawBean():Parcelable {
    //识别返回的参数
    var id = 0

    //api提示信息
    var message: String? = null

    //返回的识别数据
    var data: YoYoCoreAIBean? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        message = parcel.readString()
        // Unparceling the nested bean reads its whole field sequence through its own CREATOR; data
        // written as null reads back as null.
        data = parcel.readParcelable(YoYoCoreAIBean::class.java.classLoader)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        // Passes flags through so the nested bean writes with the same flags as this one.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIRawBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIRawBean {
            return YoYoCoreAIRawBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIRawBean?> {
            return arrayOfNulls(size)
        }
    }
}
