/*
 * Parcelable recommendation item; its Parcel constructor reads the four fields back in the order
 * writeToParcel writes them, and its CREATOR rebuilds the item lists of the recognition result.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

//识别商品推荐结果的javaBean
class YoYoCoreAIContentBean: Parcelable {
    //识别的商品名称
    var name: String? = null
    var sku_code: String? = null

    //相似度
    var simi = 0f

    //识别这款商品的价格
    var price: String? = null

    /**
     * Leaves all fields null or 0; the Parcel constructor delegates here before reading.
     */
    constructor() {}

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        sku_code = parcel.readString()
        // Read as a float to match writeFloat; swapping with a string read would shift every later
        // field.
        simi = parcel.readFloat()
        price = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sku_code)
        parcel.writeFloat(simi)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIContentBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIContentBean {
            return YoYoCoreAIContentBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIContentBean?> {
            return arrayOfNulls(size)
        }
    }
}
