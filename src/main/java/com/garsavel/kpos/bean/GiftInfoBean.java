/*
 * Models a gift or coupon info reply: the outer class keeps code, message and a DataBean behind
 * getters and setters, and DataBean gathers item, coupon, payment and prompt fields in one flat
 * record. Some DataBean fields are private with accessors and others are public and used directly,
 * so check a field's visibility before choosing how to reach it. Both classes implement
 * Serializable, so an instance can be written as a Java object stream.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GiftInfoBean implements Serializable {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean is a static nested class, so it can be created and serialized without an enclosing
     * GiftInfoBean. Serializing it in full needs every referenced type, such as MultiCurrencyBean
     * in pay_list, to be Serializable too.
     */
    public static class DataBean implements Serializable {

        public String code;
        public String name;
        public String is_disable;
        public String is_show_pay_amt;
        private String item_code;
        private String item_name;
        private String coupon_type;
        private String coupon_mold;
        private String coupon_no;
        private String pay_no;
        public String pay_amt;
        private String reference_retail_price;
        private String no;
        public String expire_date;
        private String exchange_enddate;
        /**
         * amount and coupon_deduction_money are kept as text, so any sum needs a parse first,
         * which fails on null or non-numeric values.
         */
        private String amount;
        private String coupon_name;
        private String coupon_deduction_money;
        private String item_unit;

        @SerializedName("default")
        public String defaultX;
        public String ok;
        public String cancel_text;
        public String title;
        public String message;
        public String qty;

        /**
         * pay_list is declared as ArrayList rather than List, so whatever fills it must supply an
         * ArrayList. It stays null until set.
         */
        public ArrayList<MultiCurrencyBean> pay_list;
        public String disable_reason;

        public String is_promote_gift_coupon;
        public String vip_cls_no;
        public String vip_no;

        public String operate;
        /**
         * The getters and setters below cover only the private fields; public ones such as pay_amt
         * and expire_date have none.
         */
        public String getAmount() {
            return amount;
        }

        public String getCoupon_deduction_money() {
            return coupon_deduction_money;
        }

        public String getCoupon_mold() {
            return coupon_mold;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_no() {
            return coupon_no;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getExchange_enddate() {
            return exchange_enddate;
        }

        public String getItem_code() {
            return item_code;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_unit() {
            return item_unit;
        }

        public String getNo() {
            return no;
        }

        public String getPay_no() {
            return pay_no;
        }

        public String getReference_retail_price() {
            return reference_retail_price;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
        public void setCoupon_deduction_money(String coupon_deduction_money) {
            this.coupon_deduction_money = coupon_deduction_money;
        }

        public void setCoupon_mold(String coupon_mold) {
            this.coupon_mold = coupon_mold;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_no(String coupon_no) {
            this.coupon_no = coupon_no;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setExchange_enddate(String exchange_enddate) {
            this.exchange_enddate = exchange_enddate;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_unit(String item_unit) {
            this.item_unit = item_unit;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        public void setReference_retail_price(String reference_retail_price) {
            this.reference_retail_price = reference_retail_price;
        }
    }
}
