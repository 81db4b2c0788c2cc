/*
 * A flat item record whose fields are all public Strings, read and written directly with no
 * accessors. Because it is Serializable, it can be passed whole as a Java object stream.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GoodItemBean implements Serializable {

    public String assistant;
    public String bom_type;
    public String code;
    public String code_type;
    public String discount_info;
    public String fresh_type;
    public String goodsStock;
    public String is_fresh_grading;
    public String is_ignore_inventory;
    public String is_preset_item;
    public String item_brdname;
    public String item_brdno;
    public String item_clsname;
    public String item_clsno;
    public String item_dptname;
    public String item_dptno;
    public String item_id;
    public String item_merchantid;
    public String item_merchantname;
    public String item_merchantno;
    public String item_no;
    public String item_supid;
    public String item_supname;
    public String item_supno;
    public String key;
    public String name;
    public String org_price;
    @SerializedName("package")
    public String packageX;
    public String point;
    public String price_type;
    public String qty_flag;
    public String reward_type;
    public String row;
    public String sale_msg;
    public String sale_price;
    public String sale_status;
    public String short_name;
    public String spec;
    public String status;
    public String sync_id;
    public String unit;
    public String unit_id;
    /**
     * The six vip_price fields are separate strings rather than a list, so code that picks one by
     * level must choose the field by name. Each price also needs parsing before any arithmetic.
     */
    public String vip_price1;
    public String vip_price2;
    public String vip_price3;
    public String vip_price4;
    public String vip_price5;
    public String vip_price6;
}
