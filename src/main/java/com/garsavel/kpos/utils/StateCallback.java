/*
 * Lets a component report whether it is ready and be released or reset.
 */
package com.garsavel.kpos.utils;

public interface StateCallback {
    boolean isReady();
    void release();
    void reset();
}
