/*
 * Stand-in for ProxyInfo of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyInfo implements Parcelable {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public ProxyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
    }

    public static final Parcelable.Creator<ProxyInfo> CREATOR = new Parcelable.Creator<ProxyInfo>() {
        @Override
        public ProxyInfo createFromParcel(Parcel in) {
            ProxyInfo info = new ProxyInfo();
            info.host = in.readString();
            info.port = in.readInt();
            return info;
        }

        @Override
        public ProxyInfo[] newArray(int size) {
            return new ProxyInfo[size];
        }
    };
}
