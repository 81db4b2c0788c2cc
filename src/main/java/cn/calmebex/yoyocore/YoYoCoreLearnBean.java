/*
 * Holds a file name, its MD5 string and an SKU as a Parcelable, written and read as three strings
 * in the same order.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreLearnBean implements Parcelable {
    public String fileName;
    public String md5;
    /** 货号 **/
    public String sku;

    public YoYoCoreLearnBean() {
    }

    /**
     * Reads fileName, md5 and sku in the order writeToParcel writes them; changing either side
     * shifts the values.
     */
    public YoYoCoreLearnBean(Parcel parcel) {
        fileName = parcel.readString();
        md5 = parcel.readString();
        sku = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(fileName);
        parcel.writeString(md5);
        parcel.writeString(sku);
    }

    public static final Creator<YoYoCoreLearnBean> CREATOR = new Creator<YoYoCoreLearnBean>() {
        @Override
        public YoYoCoreLearnBean createFromParcel(Parcel parcel) {
            return new YoYoCoreLearnBean(parcel);
        }
        @Override
        public YoYoCoreLearnBean[] newArray(int size) {
            return new YoYoCoreLearnBean[size];
        }
    };
}
