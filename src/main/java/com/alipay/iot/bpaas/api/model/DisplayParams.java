/*
 * Carries the mode, display and placement used when opening an H5 window, and moves them between
 * processes as an Android Parcelable.
 */
package com.alipay.iot.bpaas.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 显示参数
 */
public class DisplayParams implements Parcelable {
    /**
     * 表示使用系统默认的配置
     */
    public static final int UNDEFINED = -1;

    /**
     * 拉起H5窗口时传入的参数
     */
    public String pageProxy;

    /**
     * 拉起H5时的显示模式
     */
    public int displayMode = 0;

    /**
     * 拉起H5时的displayId
     */
    public int displayId = 0;

    /**
     * 拉起H5的宽度，{@link #UNDEFINED}表示使用系统默认的配置
     */
    public int displayWidth = UNDEFINED;

    /**
     * 拉起H5的高度，{@link #UNDEFINED}表示使用系统默认的配置
     */
    public int displayHeight = UNDEFINED;

    /**
     * 拉起H5左上角的x值
     */
    public int displayX = 0;

    /**
     * 拉起H5左上角的y值
     */
    public int displayY = 0;

    /**
     * 是否是用于浮窗模式
     */
    public boolean isFloat;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: one byte for isFloat, six
        // ints, then pageProxy. Reordering either side shifts every later field.
        dest.writeByte(this.isFloat ? (byte) 1 : (byte) 0);
        dest.writeInt(this.displayMode);
        dest.writeInt(this.displayId);
        dest.writeInt(this.displayWidth);
        dest.writeInt(this.displayHeight);
        dest.writeInt(this.displayX);
        dest.writeInt(this.displayY);
        dest.writeString(this.pageProxy);
    }

    /**
     * Field defaults apply: width and height UNDEFINED (-1), mode, id and position 0, isFloat
     * false, pageProxy null.
     */
    public DisplayParams() {
    }

    public DisplayParams(Parcel in) {
        // Any nonzero byte reads as true.
        this.isFloat = in.readByte() != 0;
        this.displayMode = in.readInt();
        this.displayId = in.readInt();
        this.displayWidth = in.readInt();
        this.displayHeight = in.readInt();
        this.displayX = in.readInt();
        this.displayY = in.readInt();
        this.pageProxy = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and typed arrays when unparcelling.
     */
    public static final Creator<DisplayParams> CREATOR = new Creator<DisplayParams>() {
        @Override
        public DisplayParams createFromParcel(Parcel source) {
            return new DisplayParams(source);
        }

        @Override
        public DisplayParams[] newArray(int size) {
            return new DisplayParams[size];
        }
    };
}
