/*
 * Describes one keyboard key by id, label and key code. The constructor does not set needShift, so
 * it stays false unless assigned afterwards.
 */
package com.garsavel.kpos.bean;

public class KeyBoardInfoBean {

    public int id;
    public String name;
    public int keyCode;
    public boolean needShift;

    public KeyBoardInfoBean(int id, String name, int keyCode) {
        this.id = id;
        this.name = name;
        this.keyCode = keyCode;
    }

}
