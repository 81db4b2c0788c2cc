/*
 * Carries one download progress report: the state, which app and version, total and downloaded
 * bytes, percent and a result code. The Parcel layout is the state (through writeParcelable), then
 * three strings, two longs and two ints, and the constructor reads them back in exactly that
 * order. The nested state enum writes its own number and reads it back by index.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadResult implements Parcelable {

    /**
     * 下载状态
     */
    public OTADownloadState downloadState;

    /**
     * 下载的应用标识
     */

    public String appId;

    /**
     * 下载的应用版本&文件版本
     */

    public String version;

    /**
     * 包名
     */

    public String packageName;

    /**
     * 文件大小
     */

    public long wholeSize;
    /**
     * 下载的字节数
     */

    public long downloaded;
    /**
     * 下载百分比
     */

    public int percent;

    /**
     * 下载结果状态码
     */

    public int resultCode = 0;


    public static final Parcelable.Creator<DownloadResult> CREATOR = new Parcelable.Creator<DownloadResult>() {
        @Override
        public DownloadResult createFromParcel(Parcel in) {
            return new DownloadResult(in);
        }

        @Override
        public DownloadResult[] newArray(int size) {
            return new DownloadResult[size];
        }
    };

    /**
     * Instantiates a new Download result.
     */
    public DownloadResult() {
    }

    /**
     * Instantiates a new Download result.
     *
     * @param in the in
     */
    public DownloadResult(Parcel in) {
        // writeParcelable stores the class name before the enum's value, so a null state written
        // by the sender comes back as null here.
        downloadState = in.readParcelable(OTADownloadState.class.getClassLoader());
        appId = in.readString();
        version = in.readString();
        packageName = in.readString();
        wholeSize = in.readLong();
        downloaded = in.readLong();
        percent = in.readInt();
        // Each read must follow the order of writeToParcel, because Parcel values carry no names
        // and a mismatch shifts every later field.
        resultCode = in.readInt();
    }

    /**
     * The number each constant carries equals its ordinal, START 0 through FAILED 3, which is what
     * lets createFromParcel use the written number as an index into values().
     */
    public enum OTADownloadState implements Parcelable {
        START(0), //开始下载
        DOWNLOADING(1), //正在下载
        SUCCESS(2), //下载成功
        FAILED(3); //下载失败

        private int mValue = 0;

        OTADownloadState(int value) {
            mValue = value;
        }

        public static final Parcelable.Creator<OTADownloadState> CREATOR = new Parcelable.Creator<OTADownloadState>() {
            @Override
            public OTADownloadState createFromParcel(Parcel in) {
                // Expects 0 to 3; any other number throws ArrayIndexOutOfBoundsException.
                return OTADownloadState.values()[in.readInt()];
            }

            @Override
            public OTADownloadState[] newArray(int size) {
                return new OTADownloadState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(mValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the state's own writeToParcel, which does not use them.
        dest.writeParcelable(downloadState, flags);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeLong(wholeSize);
        dest.writeLong(downloaded);
        dest.writeInt(percent);
        dest.writeInt(resultCode);
    }

    @Override
    public String toString() {
        return "DownloadResult{" +
                "downloadState=" + downloadState +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", packageName='" + packageName + '\'' +
                ", wholeSize=" + wholeSize +
                ", downloaded=" + downloaded +
                ", percent=" + percent +
                ", resultCode=" + resultCode +
                '}';
    }
}
