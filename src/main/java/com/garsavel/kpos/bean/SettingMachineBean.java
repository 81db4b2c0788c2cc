/*
 * Holds an int id, a title and an on/off flag; the empty constructor leaves 0, null and false.
 */
package com.garsavel.kpos.bean;

public class SettingMachineBean {
    //id
    public int id;
    //标题
    public String title;
    //是否打开
    public boolean flag;

    public SettingMachineBean() {
    }

    public SettingMachineBean(int id, String title, boolean flag) {
        this.id = id;
        this.title = title;
        this.flag = flag;
    }
}
