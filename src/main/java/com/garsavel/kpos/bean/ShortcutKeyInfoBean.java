/*
 * One shortcut entry: server-side values as Strings, plus is_select, a local selection flag that
 * starts false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ShortcutKeyInfoBean implements Serializable {

    public String no;
    public String code;
    public String name;
    public String is_open;
    public String defaultKey;
    public String hotkey;
    public String keyName;
    public String childLayoutStyle;
    public boolean is_select;//是否选中了

}
