/*
 * One keyboard key: its key, display value and an icon typed as Object, all set by the
 * constructor.
 */
package com.garsavel.kpos.bean;

public class CommonKeyBoardBean {
    public String key;
    public String value;
    public Object icon;

    public CommonKeyBoardBean(String key, String value, Object icon) {
        this.key = key;
        this.value = value;
        this.icon = icon;
    }
}
