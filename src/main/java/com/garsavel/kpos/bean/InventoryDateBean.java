/*
 * Holds a name, a key name, a select flag and a type. All four are set by one constructor in that
 * order and are public afterward.
 */
package com.garsavel.kpos.bean;

public class InventoryDateBean {
    public InventoryDateBean(String name, String keyName, boolean isSelect, String type) {
        this.name = name;
        this.keyName = keyName;
        this.isSelect = isSelect;
        this.type = type;
    }

    public String name;
    public String keyName;
    public boolean isSelect;
    public String type;
}
