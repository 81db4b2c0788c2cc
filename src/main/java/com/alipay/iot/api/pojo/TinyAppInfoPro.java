/*
 * Reports a start or stop of a program like TinyAppInfo, and adds a start reason and a flag. The
 * run state goes first through writeParcelable, then appId, version, status, startReason, flag and
 * message, in a fixed order that the Parcel constructor mirrors. RunStateType here is its own
 * nested enum, a distinct type from TinyAppInfo.RunStateType, so a value of one cannot be assigned
 * to the other.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TinyAppInfoPro implements Parcelable {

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
     * 程序启动原因
     */
    public String startReason;

    /**
     * 标志位
     */
    public int flag;

    /**
     * 运行时程序错误信息
     */
    public String message;

    public TinyAppInfoPro() {
    }

    public TinyAppInfoPro(Parcel in) {
        // A state sent as null reads back as null, and the remaining reads must follow the order
        // of writeToParcel.
        stateType = in.readParcelable(RunStateType.class.getClassLoader());
        appId = in.readString();
        version = in.readString();
        status = in.readInt();
        startReason = in.readString();
        // flag sits between startReason and message, so moving it on one side only shifts every
        // later field.
        flag = in.readInt();
        message = in.readString();
    }

    public static final Creator<TinyAppInfoPro> CREATOR = new Creator<TinyAppInfoPro>() {
        @Override
        public TinyAppInfoPro createFromParcel(Parcel in) {
            return new TinyAppInfoPro(in);
        }

        @Override
        public TinyAppInfoPro[] newArray(int size) {
            return new TinyAppInfoPro[size];
        }
    };

    @Override
    public String toString() {
        return "TinyAppInfoPro{" +
                "stateType=" + stateType +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", status=" + status +
                ", startReason='" + startReason + '\'' +
                ", flag=" + flag +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stateType, flags);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeInt(status);
        dest.writeString(startReason);
        dest.writeInt(flag);
        dest.writeString(message);
    }

    /**
     * START is 0 and STOP is 1, equal to their ordinals, which createFromParcel relies on to index
     * values().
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
