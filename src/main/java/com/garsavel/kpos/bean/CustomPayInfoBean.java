package com.garsavel.kpos.bean;

import java.io.Serializable;

public class CustomPayInfoBean implements Serializable {

    /**
     * name : 名称
     * is_optional : 1
     * key : name2
     * is_no_encrypt : 1
     * is_file_path : 1
     * show_tip : tip
     * value :
     */
    public String name;
    public String is_optional;
    public String key;
    public String is_no_encrypt;
    /** 取值 0 是普通文件，1 是证书文件，2 是mmc证书，.pfx证书 */
    public String is_file_path;
    public String show_tip;
    public String value;
}
