/*
 * Carries a success flag and message set at construction; both fields stay public and writable.
 */
package com.garsavel.kpos.bean;

public class StudyDataEventBean {

    public boolean result;
    public String msg;
    public StudyDataEventBean(boolean result, String msg){
        this.result = result;
        this.msg=msg;
    }
}
