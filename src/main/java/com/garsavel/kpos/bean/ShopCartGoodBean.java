/*
 * Describes one cart line as text values (quantities, prices, amounts and control fields for that
 * item) plus a local selection flag.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShopCartGoodBean implements Serializable {

    public String qty;
    public String amt;

    //真实数量
    public String real_qty;
    public String sales_no;
    public String sales_name;
    public String name;
    public String unit;
    public String price;

    public String line_id;
    /**
     * Gson binds the JSON key "code" to codeX. The Java name can change without affecting that
     * binding, but editing the annotation value breaks it.
     */
    @SerializedName("code")
    public String codeX;
    public String org_code;
    public String org_price;
    public String org_amt;
    public String promote_amt;
    public String operate_flag;
    public String control_price;
    public String control_discount;
    public String control_qty;
    public String control_msg;
    public String row;
    public String animation_price;
    public String wipe_flag;
    public String customer_display_unit;
    public String customer_display_org_price;
    public String key;

    public boolean isSelect;

}
