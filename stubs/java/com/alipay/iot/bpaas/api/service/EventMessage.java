/*
 * Stand-in for EventMessage of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: an event a local service reports to its callback
 * (LocalServiceCallback.onEvent): a name, its data and extra values, carried as a Parcelable.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EventMessage implements Parcelable {

    public String event;
    public String data;
    public Bundle extra;

    public EventMessage(String event, String data, Bundle extra) {
        this.event = event;
        this.data = data;
        this.extra = extra;
    }

    protected EventMessage(Parcel in) {
        event = in.readString();
        data = in.readString();
        extra = in.readBundle(EventMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(data);
        dest.writeBundle(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventMessage> CREATOR = new Creator<EventMessage>() {
        @Override
        public EventMessage createFromParcel(Parcel in) {
            return new EventMessage(in);
        }

        @Override
        public EventMessage[] newArray(int size) {
            return new EventMessage[size];
        }
    };
}
