/*
 * Stand-in for IntegerBuffer of Landi's terminal device API (eptapi): an out-parameter that a device
 * call fills with a int (the copies call setData).
 */
package com.landicorp.android.eptapi.utils;

public class IntegerBuffer {

    private int data;

    public void setData(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
