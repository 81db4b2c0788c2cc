/*
 * Result of a coupon exchange, holding only the price as text.
 */
package com.garsavel.kpos.bean;

public class CouponExchangeResultBean {
    // 电子券面钱
    public String price;
}
