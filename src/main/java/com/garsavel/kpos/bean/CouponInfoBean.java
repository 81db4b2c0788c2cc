package com.garsavel.kpos.bean;

import java.io.Serializable;

public class CouponInfoBean implements Serializable {

    public String couponName;
    /**会员关联的优惠券ID*/
    public String couponCode;
    /**优惠券多次领取是右边会有数字，用于区分多次领取*/
    public int couponCls;
    /**网络优惠券，对应积分兑换的时候item_name 有值才会display 其他的即便有红包也不会显示*/
    public String itemName;
    public String barcode;
    public String expireDate;
    /** 券的类型，根据该值，展示使用规则等 */
    public int couponType;
    /** 券类型前缀
     * 类型2的券返回给后台需要补一个前缀
     * */
    public int couponType2;
    /**红包额度显示字段*/
    public double couponDeductionMoney;
    /** 使用方式  1当前线上 2跨场景使用'
     * 当前线上 使用方式为1就直接核销
     * 跨场景 弹弹框，选两场景中然后走单点
     **/
    public int useType;
    public int retailPrice;
    /**
     * 是否微信卡券
     * true 微信卡券
     * false 优惠券
     *
     * 微信卡券不能删除，点击日志显示 ticketNo
     * 优惠券可以删除，点击日志显示 couponNo
     */
    public boolean isWechat;
    public String couponClsName;
    /** 1积分兑换券，2电子券，3两者都有**/
    public int exchange_source;
}
