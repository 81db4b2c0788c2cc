/*
 * Stand-in for BytesBuffer of Landi's terminal device API (eptapi): an out-parameter that a device
 * call fills with a byte[] (the copies call setData).
 */
package com.landicorp.android.eptapi.utils;

public class BytesBuffer {

    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
