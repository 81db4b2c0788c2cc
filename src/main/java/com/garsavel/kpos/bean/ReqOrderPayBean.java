/*
 * Order payment request with scene, coupon flags, currency, amount, password, code, change values,
 * operation and confirmation fields, plus an extra payment info bean.
 */
package com.garsavel.kpos.bean;

public class ReqOrderPayBean {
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

    public String currency_no;
    public String amount;
    public String qty;
    public String password;
    public String code;
    public String is_continue_wechat_pay;
    public String cur_change_amt;
    public String change_amt;
    public String operate;
    public String is_verified_password;
    public String is_confirm;

    public ExtraPayInfoBean extraPayInfoBean;

    /**
     * Starts as true, unlike every other field, which starts as null.
     */
    public boolean showLoading = true;
}
