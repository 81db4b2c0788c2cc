/*
 * Three-string option record that can be copied with clone.
 */
package com.garsavel.kpos.bean;

public class VipOperateBean implements Cloneable {
    public String id;
    public String name;

    public String keyName;

    public VipOperateBean(String id, String name, String keyName) {
        this.id = id;
        this.name = name;
        this.keyName = keyName;
    }

    @Override
    public VipOperateBean clone() {
        try {
            return (VipOperateBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
