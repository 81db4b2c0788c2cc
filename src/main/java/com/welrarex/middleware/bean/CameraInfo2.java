/*
 * Holds one camera's serial, name, model and float threshold through plain getters and setters,
 * with no checks on any value.
 */
package com.welrarex.middleware.bean;

public class CameraInfo2 {

    private String serial;
    private String name;
    private String model;
    /**
     * Stays 0 until setThreshold is called, because a float field defaults to zero.
     */
    private float threshold;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public float getThreshold() {
        return this.threshold;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return this.model;
    }
}
