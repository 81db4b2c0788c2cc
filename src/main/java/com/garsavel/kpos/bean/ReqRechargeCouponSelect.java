/*
 * Recharge coupon selection request carrying one coupon id string.
 */
package com.garsavel.kpos.bean;

public class ReqRechargeCouponSelect {
    /**
     * 优惠劵ID
     * coupon_id
     */
    public String coupon_id;
}
