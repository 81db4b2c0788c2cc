/*
 * Holds four int edges, top, left, right and bottom, each 0 until set.
 */
package com.garsavel.kpos.bean;

public class ViewLocationBean {
    public int top;
    public int left;
    public int right;
    public int bottom;
}
