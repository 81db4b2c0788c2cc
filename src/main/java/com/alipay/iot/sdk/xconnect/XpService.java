/*
 * Identifies a service by its key and a version that may be null, and carries both across a
 * Parcel, using a presence byte for the version. Equality and hashing cover both fields and treat
 * two nulls as equal.
 */
package com.alipay.iot.sdk.xconnect;

import android.os.Parcel;
import android.os.Parcelable;

public class XpService implements Parcelable {

    private String serviceKey;
    private Integer version;

    public XpService(String serviceKey, Integer serviceVersion) {
        this.serviceKey = serviceKey;
        this.version = serviceVersion;
    }

    public XpService(Parcel in) {
        this.serviceKey = in.readString();
        // A 0 byte means no int follows and the version is null; any other byte is followed by the
        // int, matching writeToParcel.
        this.version = in.readByte() == 0? null : in.readInt();
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public Integer getVersion() {
        return version;
    }

    public static final Creator<XpService> CREATOR = new Creator<XpService>() {
        @Override
        public XpService createFromParcel(Parcel source) {
            return new XpService(source);
        }

        @Override
        public XpService[] newArray(int size) {
            return new XpService[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceKey);
        // E.g. version null writes the single byte 0, while version 3 writes byte 1 and then the
        // int 3.
        if (this.version == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.version);
        }
    }

    @Override
    public String toString() {
        return "ServiceInfo{" +
                "serviceKey='" + serviceKey + '\'' +
                ", serviceVersion=" + version +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        XpService that = (XpService) o;

        // Two null keys count as equal, as do two null versions below; the same holds in hashCode.
        if (serviceKey != null ? !serviceKey.equals(that.serviceKey) : that.serviceKey != null)
            return false;
        return version != null ? version.equals(that.version) : that.version == null;

    }

    @Override
    public int hashCode() {
        // E.g. key null and version 2 gives 31 * 0 + 2 = 2.
        int result = serviceKey != null ? serviceKey.hashCode() : 0;
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }
}
