/*
 * Stand-in for LongBuffer of Landi's terminal device API (eptapi): an out-parameter that a device
 * call fills with a long (the copies call setData).
 */
package com.landicorp.android.eptapi.utils;

public class LongBuffer {

    private long data;

    public void setData(long data) {
        this.data = data;
    }

    public long getData() {
        return data;
    }
}
