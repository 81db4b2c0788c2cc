/*
 * Single-field request for a gift card payment operation; the field is null until assigned.
 */
package com.garsavel.kpos.bean;

public class ReqGiftCardBean {
    /**
     * 礼品卡支付操作,invoice:开发票
     */
    public String gift_card_pay_operate;
}
