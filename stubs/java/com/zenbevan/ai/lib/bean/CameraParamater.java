/*
 * Stand-in for CameraParamater of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraParamater implements Parcelable {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public CameraParamater() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<CameraParamater> CREATOR = new Parcelable.Creator<CameraParamater>() {
        @Override
        public CameraParamater createFromParcel(Parcel in) {
            CameraParamater info = new CameraParamater();
            info.width = in.readInt();
            info.height = in.readInt();
            return info;
        }

        @Override
        public CameraParamater[] newArray(int size) {
            return new CameraParamater[size];
        }
    };
}
