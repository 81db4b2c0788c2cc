package com.garsavel.kpos.bean;

/**
 * Shares every field name with ReqOrderPayBean except terminal_params, which only this class has.
 * operate defaults to "" while every other field starts null, so an unset operate reads as empty
 * but the other unset fields read as null.
 */
public class ReqPayBean {
    /**
     * 方案
     */
    public String scene;
    /**
     * 微信会员为人员类型,可判断微信授权页面显示可使用的优惠劵明细列表,表示支付时不合并使用会员卡
     */
    public String is_batch_coupon_pay;
    /**
     * 微信会员为人员类型,可判断微信授权页面显示可使用的优惠劵明细列表,表示支付时合并使用会员卡
     */
    public String is_promote_gift_coupon;
    /**
     * 支付方式
     * currency_no
     */
    public String currency_no;

    /**
     * 支付金额
     * amount
     */
    public String amount;

    /**
     * 消费码
     * code
     */
    public String code;

    /**
     * 是否确认
     * is_confirm
     */
    public String is_confirm;

    /**
     * 是否已确认是否重复支付微信
     * is_continue_wechat_pay
     */
    public String is_continue_wechat_pay;

    /**
     * 实际收取的币种金额
     * cur_change_amt
     */
    public String cur_change_amt;

    /**
     * 变更后的金额，传本币
     * change_amt
     */
    public String change_amt;

    /**
     * 操作标识(credit_generate:员工掌櫃挖矿按钮规则编号)
     * operate
     */
    public String operate = "";

    /**
     * 是否忽略验证支付密码
     */
    public String is_verified_password;

    /**
     * 密码
     */
    public String password;

    /**
     * 电商自定义支付会员等级升级参数
     * 1:扫码支付首单升级本次支付成功后的会员等级
     * 2:扫码支付首单升级后一级会员等级
     */
    public String terminal_params;
    /**
     * 数量
     */
    public String qty;
}
