/*
 * Describes an installed native app: its id, package name, version, whether it is the main entry,
 * size, description, local path and display name. writeToParcel and the Parcel constructor share
 * one fixed order of three strings, a byte, a long and three more strings. That shared order lets
 * the object be rebuilt on the other side of a Binder call.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeAppInfo implements Parcelable {

    /**
     * App ID
     */
    public String appId;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 版本
     */
    public String version;

    /**
     * 是否是应用主入口
     */
    public boolean isMain;

    /**
     * ApkSize
     */
    public long packageSize;

    /**
     * 应用描述
     */
    public String appDescription;

    /**
     * 应用本地路径
     */
    public String appStorePath;

    /**
     * 设备的应用名称
     */
    public String appName;

    public NativeAppInfo() {
    }

    public NativeAppInfo(Parcel in) {
        appId = in.readString();
        packageName = in.readString();
        version = in.readString();
        // The boolean travels as one byte; writeToParcel sends 1 for true and 0 for false, and any
        // non-zero byte reads as true.
        isMain = in.readByte() != 0;
        packageSize = in.readLong();
        appDescription = in.readString();
        appStorePath = in.readString();
        appName = in.readString();
    }

    /**
     * Lets Parcel.readParcelable and typed list reads build instances through the Parcel
     * constructor.
     */
    public static final Creator<NativeAppInfo> CREATOR = new Creator<NativeAppInfo>() {
        @Override
        public NativeAppInfo createFromParcel(Parcel in) {
            return new NativeAppInfo(in);
        }

        @Override
        public NativeAppInfo[] newArray(int size) {
            return new NativeAppInfo[size];
        }
    };

    @Override
    public String toString() {
        return "NativeAppInfo{" +
                "appId='" + appId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", isMain=" + isMain +
                ", packageSize=" + packageSize +
                ", appDescription='" + appDescription + '\'' +
                ", appStorePath='" + appStorePath + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(packageName);
        dest.writeString(version);
        // isMain is packed into a byte, which the constructor reads back with readByte.
        dest.writeByte((byte) (isMain ? 1 : 0));
        dest.writeLong(packageSize);
        dest.writeString(appDescription);
        dest.writeString(appStorePath);
        dest.writeString(appName);
    }
}
