/*
 * Single item coupon request with row number, payment method, code, operation and scan flag, all
 * strings that stay null until assigned.
 */
package com.garsavel.kpos.bean;

public class ReqSingleItemCouponBean {


    /**
     * 销货单行号
     * row
     */
    public String row;

    /**
     * 支付方式
     * pay_no
     */
    public String pay_no;

    /**
     * 项目列表
     */
    public String code;

    /**
     * 值:auto_change_coupon,在"智能换平台"功能列表中点击按钮或快捷操作领取功能并下单成功后刷新优惠券列表
     */
    public String operate;

    /**
     * 是否是扫码抵用
     */
    public String is_scan;
}
