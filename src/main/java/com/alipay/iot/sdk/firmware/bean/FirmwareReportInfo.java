/*
 * Carries one firmware OTA status report, holding task, firmware, both versions, start time and
 * status, and makes it Parcelable so it can be passed between processes; reportOtaStatus in the
 * firmware API hands such an object to the OTA API.
 */
package com.alipay.iot.sdk.firmware.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmwareReportInfo implements Parcelable {

    private String firmwareId; //升级固件标识
    private String fromVersion;
    private long startTimestamp;//升级起始时间
    private int status;//升级状态
    private String taskId;
    private String toVersion;

    /**
     * Arguments run taskId, firmwareId, fromVersion, toVersion, start time, status, which differs
     * from the field declaration order.
     */
    public FirmwareReportInfo(String taskId, String firmwareId, String fromVersion, String toVersion, long startTimestamp, int status) {
        this.taskId = taskId;
        this.firmwareId = firmwareId;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
        this.startTimestamp = startTimestamp;
        this.status = status;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public FirmwareReportInfo(Parcel in) {
        taskId = in.readString();
        firmwareId = in.readString();
        fromVersion = in.readString();
        toVersion = in.readString();
        startTimestamp = in.readLong();
        status = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FirmwareReportInfo> CREATOR = new Creator<FirmwareReportInfo>() {
        @Override
        public FirmwareReportInfo createFromParcel(Parcel in) {
            return new FirmwareReportInfo(in);
        }

        @Override
        public FirmwareReportInfo[] newArray(int size) {
            return new FirmwareReportInfo[size];
        }
    };

    public String getFirmwareId() {
        return firmwareId;
    }

    public String getFromVersion() {
        return fromVersion;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getToVersion() {
        return toVersion;
    }


    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public void setFromVersion(String fromVersion) {
        this.fromVersion = fromVersion;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor's read order field for field.
        dest.writeString(taskId);
        dest.writeString(firmwareId);
        dest.writeString(fromVersion);
        dest.writeString(toVersion);
        dest.writeLong(startTimestamp);
        dest.writeInt(status);
    }
}
