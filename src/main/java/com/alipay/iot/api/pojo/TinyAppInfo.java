/*
 * Reports a start or stop of a program, with its id, version, status code and an error message.
 * The run state is written through writeParcelable as its number, followed by two strings, an int
 * and a string. The Parcel constructor reads them back in the same order.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TinyAppInfo implements Parcelable {

    /**
     * 程序启停状态类型
     */
    public RunStateType stateType;

    /**
     * 程序标识
     */
    public String appId;

    /**
     * 程序版本号
     */
    public String version;

    /**
     * 程序状态信息
     */
    public int status;

    /**
     * 运行时程序错误信息
     */
    public String message;

    public TinyAppInfo() {
    }

    public TinyAppInfo(Parcel in) {
        // Reads the class name and then the value, so a state sent as null comes back as null.
        stateType = in.readParcelable(RunStateType.class.getClassLoader());
        appId = in.readString();
        version = in.readString();
        status = in.readInt();
        message = in.readString();
    }

    public static final Creator<TinyAppInfo> CREATOR = new Creator<TinyAppInfo>() {
        @Override
        public TinyAppInfo createFromParcel(Parcel in) {
            return new TinyAppInfo(in);
        }

        @Override
        public TinyAppInfo[] newArray(int size) {
            return new TinyAppInfo[size];
        }
    };

    @Override
    public String toString() {
        return "TinyAppInfo{" +
                "stateType=" + stateType +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are handed to the enum's writeToParcel, which does not use them.
        dest.writeParcelable(stateType, flags);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeInt(status);
        dest.writeString(message);
    }

    /**
     * START is 0 and STOP is 1, equal to their ordinals, so createFromParcel can index values()
     * with the number that writeToParcel wrote.
     */
    public enum RunStateType implements Parcelable {
        START(0),
        STOP(1);

        private int mValue = 0;

        RunStateType(int value) {
            mValue = value;
        }

        public static final Parcelable.Creator<RunStateType> CREATOR = new Parcelable.Creator<RunStateType>() {
            @Override
            public RunStateType createFromParcel(Parcel in) {
                // Any number other than 0 or 1 throws ArrayIndexOutOfBoundsException.
                return RunStateType.values()[in.readInt()];
            }

            @Override
            public RunStateType[] newArray(int size) {
                return new RunStateType[size];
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
}
