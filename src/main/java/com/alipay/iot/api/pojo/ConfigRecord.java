/*
 * Holds one configuration key, its value and a cache status. It flattens them to a Parcel as two
 * strings followed by the status ordinal so they can travel across Binder.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigRecord implements Parcelable {

    public String key; // KEY值
    public String value;
    public CATCH_STATUS cacheStatus; // 客户端cache状态

    public static final Creator<ConfigRecord> CREATOR = new Creator<ConfigRecord>() {
        @Override
        public ConfigRecord createFromParcel(Parcel in) {
            return new ConfigRecord(in);
        }

        @Override
        public ConfigRecord[] newArray(int size) {
            return new ConfigRecord[size];
        }
    };

    /**
     * Instantiates a new Config record.
     */
    public ConfigRecord() {
    }

    /**
     * Instantiates a new Config record.
     *
     * @param in the parcel
     */
    public ConfigRecord(Parcel in) {
        // Reads in the order writeToParcel wrote: key, value, then the status index.
        key = in.readString();
        value = in.readString();
        int index = in.readInt();
        // Only an index inside the enum range picks a status, so the -1 written for null, or any
        // other stray value, leaves cacheStatus null. For example, 1 gives
        // CATCH_STATUS_LOCAL_VALID.
        if (index >= 0 && index < CATCH_STATUS.values().length) {
            cacheStatus = CATCH_STATUS.values()[index];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ConfigRecord{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", cacheStatus='" + cacheStatus + '}';
    }

    /**
     * 将对象写入parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        // -1 marks an unset status; the reading side skips out-of-range indices
        dest.writeInt(cacheStatus == null ? -1 : cacheStatus.ordinal());
    }


    /**
     * The status is sent by ordinal, so reordering or inserting constants changes which status a
     * given index means to a reader built with a different ordering.
     */
    public enum CATCH_STATUS {
        CATCH_STATUS_LOCAL_EMPTY,
        CATCH_STATUS_LOCAL_VALID,
        CATCH_STATUS_LOCAL_EXPIRED
    }
}
