/*
 * Carries a path, an SKU code and a mark mode type as a Parcelable so they can pass through
 * Binder. writeToParcel and the Parcel constructor must keep the same order and types: two
 * strings, then an int.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreConvertLog2LearnDataInfo implements Parcelable {
    public String path;
    public String sku_code;
    public int mark_mode_type;

    public YoYoCoreConvertLog2LearnDataInfo() {
    }

    public YoYoCoreConvertLog2LearnDataInfo(String path, String sku_code, int mark_mode_type) {
        this.path = path;
        this.sku_code = sku_code;
        this.mark_mode_type = mark_mode_type;
    }

    /**
     * Reads in exactly the order writeToParcel writes, because reordering either side would shift
     * every field.
     */
    public YoYoCoreConvertLog2LearnDataInfo(Parcel parcel){
        path = parcel.readString();
        sku_code = parcel.readString();
        mark_mode_type = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public int getMark_mode_type() {
        return mark_mode_type;
    }

    public String getPath() {
        return path;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setMark_mode_type(int mark_mode_type) {
        this.mark_mode_type = mark_mode_type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeString(sku_code);
        parcel.writeInt(mark_mode_type);
    }

    /**
     * The Parcelable framework looks up this exact public static field name to rebuild instances
     * and arrays.
     */
    public static final Creator<YoYoCoreConvertLog2LearnDataInfo> CREATOR = new Creator<YoYoCoreConvertLog2LearnDataInfo>() {
        @Override
        public YoYoCoreConvertLog2LearnDataInfo createFromParcel(Parcel parcel) {
            return new YoYoCoreConvertLog2LearnDataInfo(parcel);
        }

        @Override
        public YoYoCoreConvertLog2LearnDataInfo[] newArray(int size) {
            return new YoYoCoreConvertLog2LearnDataInfo[size];
        }
    };
}
