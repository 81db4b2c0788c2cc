/*
 * Serializable display layout values; the one-argument constructor sets only designHeight, leaving
 * width 0, style null and the portrait flag false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class DisplayViewBean implements Serializable {
    public float designHeight;
    public float designWidth;

    public String style;
    public boolean isSecondaryDisplayPortrait;

    public DisplayViewBean() {
    }

    public DisplayViewBean(float designHeight) {
        this.designHeight = designHeight;
    }
}
