package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ChildItemBean implements Serializable {

    /**
     * sale_price : 36
     * unit : 个
     * name : 个人包头
     * short_code : HAPMXL
     * code : 10000010
     */
    public String sale_price;
    public String unit;
    public String name;
    public String short_code;
    public String code;
    public String key;
    /**
     * Local selection flag that starts false; the sample response has no such key.
     */
    public boolean is_select=false;
}
