/*
 * One item inside a preset class: code, sale price, name, flags, spec, unit, row and key, all kept
 * as strings.
 */
package com.garsavel.kpos.bean;

import com.google.gson.annotations.SerializedName;

public class PresetClsItemsBean {

    public String code;
    @SerializedName("package")
    public String packageX;
    public String sale_price;
    public String name;
    public String disabled;

    public String can_edit;
    public String short_code;
    public String item_no;
    public String spec;
    public String unit;
    public String row;
    public String key;
}
