/*
 * Describes one OTA package offered for an app: its ids, package name, version, type, perform mode
 * and size. It is written as five strings, an int and a long, and the Parcel constructor reads the
 * same fields in the same order. IFOTAUpdateInfoListener passes it either alone or as a typed
 * list.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class FotaUpdateInfo implements Parcelable {

    /**
     * 该升级包关联的应用标识 eg：com.alipay.iot.service
     */
    public String appId;

    /**
     * 升级标识
     */
    public String taskId;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 版本信息,业务层使用
     */
    public String version;

    /**
     * OTA 类型
     */
    public String otaInfoType;

    /**
     * 执行模式 立即、定时等
     */
    public int performMode;

    /**
     * 文件大小
     */
    public long size;

    /**
     * The listener's Stub uses this both for single objects and, through createTypedArrayList, for
     * lists.
     */
    public static final Parcelable.Creator<FotaUpdateInfo> CREATOR = new Parcelable.Creator<FotaUpdateInfo>() {
        @Override
        public FotaUpdateInfo createFromParcel(Parcel in) {
            return new FotaUpdateInfo(in);
        }

        @Override
        public FotaUpdateInfo[] newArray(int size) {
            return new FotaUpdateInfo[size];
        }
    };

    /**
     * Instantiates a new Fota update info.
     */
    public FotaUpdateInfo() {
    }

    /**
     * Instantiates a new Fota update info.
     *
     * @param in the in
     */
    public FotaUpdateInfo(Parcel in) {
        // The order must mirror writeToParcel: appId, taskId, packageName, version, otaInfoType,
        // performMode, size.
        appId = in.readString();
        taskId = in.readString();
        packageName = in.readString();
        version = in.readString();
        otaInfoType = in.readString();
        performMode = in.readInt();
        // size is a long on both sides, so sizes beyond Integer.MAX_VALUE bytes survive the round
        // trip.
        size = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FotaUpdateInfo{" +
                "appId='" + appId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", otaInfoType='" + otaInfoType + '\'' +
                ", performMode=" + performMode +
                ", size=" + size +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(taskId);
        dest.writeString(packageName);
        dest.writeString(version);
        dest.writeString(otaInfoType);
        dest.writeInt(performMode);
        dest.writeLong(size);
    }

}
