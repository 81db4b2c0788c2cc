/*
 * One serializable gift coupon row; all seven fields are strings, so amounts, the end time and the
 * selection flag are all text.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipGiftCouponInfoBean implements Serializable {
    public String amount;
    public String amt;
    public String code;
    public String line_id;
    public String type_name;
    /**
     * 1：已选中
     * 0 : 未选中
     */
    public String is_select;
    public String usable_end_time;
}
