package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

/**
 * vip_no:	String	否	会员编号
 * vip_name:	String	否	会员名称
 * telephone:	String	否	会员手机号
 * card_number:	String	否	会员卡号
 * user_id:	String	否	用户id
 * category_name:	String	否	会员卡类别
 * growth:	String	否	截止日期成长值
 * recharge_amount:	String	否	截止日期累计充值
 * coupons_count:	String	否	优惠券张数
 * gift_amount:	String	否	赠送余额
 * integral:	String	否	积分
 * curr_balance:	String	否	当前余额
 * curr_gift_amount:	String	否	当前赠送余额
 * curr_integral:	String	否	当前积分
 * curr_growth:	String	否	当前累计成长值
 * curr_recharge_amount:	String	否	当前累计充值
 * curr_coupons_count:	String	否	当前优惠券张数
 * curr_e_change_amount
 */
public class VipBean implements Serializable {
    /**
     * Every value, including balances and counts, is a string. Parse before summing or comparing.
     */
    public String vip_no;
    public String vip_name;
    public String card_number;
    public String telephone;
    public String user_id;
    public String category_name;
    public String growth;//截止日期成长值
    public String recharge_amount;//截止日期累计充值
    public String coupons_count;//优惠券张数
    public String gift_amount;//赠送余额
    public String integral;//积分
    public String curr_balance;//当前余额
    public String curr_gift_amount;//当前赠送余额
    public String curr_integral;//当前积分
    public String curr_growth;//当前累计成长值
    public String curr_recharge_amount;//当前累计充值
    public String curr_coupons_count;//当前优惠券张数
    public String curr_e_change_amount;//当前限时销售换购
    public String plus_expired_time;
    public String plus_preferential;
    public String preferential;
    public String plus_expired_time_desc;
    /**
     * These three lists are null until assigned.
     */
    public List<String> other_benefits;
    public List<String> pay_benefits;
    public List<String> pay_gifts;
    /**
     * A String here, but a boolean in VipChargeVipBean.
     */
    public String is_shopping_card;
}
