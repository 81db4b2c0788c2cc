/*
 * Ways of exiting, each tied to a text code from "1" to "4" that getValue returns.
 */
package com.garsavel.kpos.bean;

/**
 * 退出类型
 */
public enum  ExitType {
    DEPARTURE_DURING_SHIFT("1"),//交班下班
    LOGOUT("2"),//注销
    EXIST("3"),//退出系统
    UPGRADE("4");//更新

    private String value;
    ExitType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
