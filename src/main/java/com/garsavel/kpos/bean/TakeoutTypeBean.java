/*
 * Holds an id, a name and a count with a selection flag, and its single constructor sets all four
 * together.
 */
package com.garsavel.kpos.bean;

public class TakeoutTypeBean {
    public String id;
    public String name;
    public String count;
    public boolean isSelect;

    public TakeoutTypeBean(String id, String name, String count, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.isSelect = isSelect;
    }
}
