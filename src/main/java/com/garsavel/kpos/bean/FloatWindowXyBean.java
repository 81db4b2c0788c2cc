/*
 * Integer x and y position for a floating window, both 0 by default.
 */
package com.garsavel.kpos.bean;

public class FloatWindowXyBean {
    public int x;
    public int y;
}
