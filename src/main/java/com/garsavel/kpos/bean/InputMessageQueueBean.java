/*
 * Holds one flag, isUsed, which starts false until set.
 */
package com.garsavel.kpos.bean;

public class InputMessageQueueBean {
    public boolean isUsed;
}
