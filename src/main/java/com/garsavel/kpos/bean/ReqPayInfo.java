/*
 * Payment info request with one gift card operation field, null by default.
 */
package com.garsavel.kpos.bean;

public class ReqPayInfo {
    /**
     * 礼品卡支付操作,invoice:开发票
     * gift_card_pay_operate
     */
    public String gift_card_pay_operate;
}
