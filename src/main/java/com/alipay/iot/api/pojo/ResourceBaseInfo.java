/*
 * Describes one resource to deliver: task id, operation type, resource id and type, name, version,
 * download URL, size, digest, signature and extra info. writeToParcel puts these out as a string,
 * an int, five strings, a long and three strings. The Parcel constructor reads them back in that
 * exact order, so both must change together.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceBaseInfo implements Parcelable {

    /**
     * 升级标识
     */
    public String taskId;

    /**
     * 操作类型
     */
    public int operationType;

    /**
     * 资源标识
     */
    public String identify;

    /**
     * 资源类型
     */
    public String type;

    /**
     * 包名称
     */
    public String name;

    /**
     * 版本信息,业务层使用
     */
    public String version;

    /**
     * 文件下载URL
     */
    public String downloadUrl;

    /**
     * 包大小(B)
     */
    public long packageSize;

    /**
     * 文件摘要
     */
    public String digest;

    /**
     * 文件签名
     */
    public String signature;

    /**
     * 扩展信息
     */
    public String extraInfo;

    public ResourceBaseInfo() {
    }

    /**
     * Parcel values carry no names, so a reader that skips or reorders a field misreads every
     * field after it.
     */
    public ResourceBaseInfo(Parcel in) {
        taskId = in.readString();
        operationType = in.readInt();
        identify = in.readString();
        type = in.readString();
        name = in.readString();
        version = in.readString();
        downloadUrl = in.readString();
        packageSize = in.readLong();
        digest = in.readString();
        signature = in.readString();
        extraInfo = in.readString();
    }

    /**
     * Lets Parcel build instances through the Parcel constructor, and newArray sizes arrays for
     * typed array reads.
     */
    public static final Creator<ResourceBaseInfo> CREATOR = new Creator<ResourceBaseInfo>() {
        @Override
        public ResourceBaseInfo createFromParcel(Parcel in) {
            return new ResourceBaseInfo(in);
        }

        @Override
        public ResourceBaseInfo[] newArray(int size) {
            return new ResourceBaseInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ResourceBaseInfo{" +
                "taskId='" + taskId + '\'' +
                ", operationType=" + operationType +
                ", identify='" + identify + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", packageSize=" + packageSize +
                ", digest='" + digest + '\'' +
                ", signature='" + signature + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings written as null come back as null, so every string field may be null on the
        // receiving side.
        dest.writeString(taskId);
        dest.writeInt(operationType);
        dest.writeString(identify);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(version);
        dest.writeString(downloadUrl);
        dest.writeLong(packageSize);
        dest.writeString(digest);
        dest.writeString(signature);
        dest.writeString(extraInfo);
    }
}
