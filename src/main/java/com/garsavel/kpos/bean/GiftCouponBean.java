/*
 * Carries a gift coupon reply: a code, a message and a DataDTO. In DataDTO, amount is an int, so
 * it stays 0 when never set.
 */
package com.garsavel.kpos.bean;

public class GiftCouponBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public int amount;
        public String coupon_no;
        public String item_no;
        public String item_stock_message;
        public CouponInfoBean coupon_info;
    }
}
