/*
 * Reports a stage in delivering a resource for a task: the delivery state, task id, status, flag,
 * and an error code and message on failure. The state goes through writeParcelable as its number,
 * and the other fields follow in a fixed order that the Parcel constructor repeats. The nested
 * enum turns that number back into a constant by index.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceEventInfo implements Parcelable {

    /**
     * 资源下发状态
     */
    public DeliveryState stateType;
    /**
     * 该资源关联的taskId
     */
    public String taskId;

    /**
     * 状态信息
     */
    public int status;

    /**
     * 标志位
     */
    public int flag = 0;

    /**
     * 失败错误码
     */
    public String code = "";

    /**
     * 失败异常消息
     */
    public String message = "";

    /**
     * Objects built here keep the field defaults: flag 0 and an empty code and message. The Parcel
     * constructor overwrites all of these, so a null sent for code or message arrives as null.
     */
    public ResourceEventInfo() {
    }

    public ResourceEventInfo(Parcel in) {
        // A null stateType written by the sender reads back as null; the remaining reads follow
        // the order of writeToParcel.
        stateType = in.readParcelable(DeliveryState.class.getClassLoader());
        taskId = in.readString();
        status = in.readInt();
        flag = in.readInt();
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<ResourceEventInfo> CREATOR = new Creator<ResourceEventInfo>() {
        @Override
        public ResourceEventInfo createFromParcel(Parcel in) {
            return new ResourceEventInfo(in);
        }

        @Override
        public ResourceEventInfo[] newArray(int size) {
            return new ResourceEventInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ResourceEventInfo{" +
                "stateType=" + stateType +
                ", taskId='" + taskId + '\'' +
                ", status=" + status +
                ", flag=" + flag +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stateType, flags);
        dest.writeString(taskId);
        dest.writeInt(status);
        dest.writeInt(flag);
        dest.writeString(code);
        dest.writeString(message);
    }

    /**
     * Each constant's number equals its ordinal, RES_PREPARE 0 through RES_INSTALLED 6, and
     * createFromParcel relies on this when it indexes values().
     */
    public enum DeliveryState implements Parcelable {
        RES_PREPARE(0),
        RES_DOWNLOADING(1),
        RES_DOWNLOADED(2),
        RES_VERIFYING(3),
        RES_VERIFIED(4),
        RES_INSTALLING(5),
        RES_INSTALLED(6);

        private int mValue = 0;

        DeliveryState(int value) {
            mValue = value;
        }

        public static final Parcelable.Creator<DeliveryState> CREATOR = new Parcelable.Creator<DeliveryState>() {
            @Override
            public DeliveryState createFromParcel(Parcel in) {
                // Expects 0 to 6; any other number throws ArrayIndexOutOfBoundsException.
                return DeliveryState.values()[in.readInt()];
            }

            @Override
            public DeliveryState[] newArray(int size) {
                return new DeliveryState[size];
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
