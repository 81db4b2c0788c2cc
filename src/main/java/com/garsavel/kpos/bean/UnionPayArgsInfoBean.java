/*
 * Describes one argument by name, key and value, with flags for file paths, optional input and
 * hiding, plus a tip text. The value, is_optional and show_tip start empty.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class UnionPayArgsInfoBean implements Serializable {
    public String name;
    public String key;
    public String value = "";
    public String is_file_path;       //是否 文件路径，	0：否，1：是
    public String is_optional = "";
    public String show_tip = "";
    public String is_hide = "1";      //是否 删除按钮，	0：删除，1：不删除，默认1

}
