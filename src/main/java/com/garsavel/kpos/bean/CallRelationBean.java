/*
 * Serializable binding of a machine to a port, with an int rate of 9600 and status "1" by default.
 */
package com.garsavel.kpos.bean;

import android.os.Build;

import java.io.Serializable;

public class CallRelationBean implements Serializable {
    public String machine;
    public String type;
    public String port = "";
    public int rate = 9600;
    public String status = "1";
    /**
     * Filled from Build.MODEL when each instance is created.
     */
    public String device_model = Build.MODEL;
}
