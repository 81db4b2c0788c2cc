package com.garsavel.kpos.bean;

/**
 * Every field is a String even where the notes say Int or Decimal, so numbers travel as text.
 */
public class TiktokPayBean {
    public String code;//	String	是	付款码
    public String num;//	Int	否	需要付款码值给人付款的路数，1为1路，2为2路，以此类推，不传默认为1路
    public String price;//	Decimal	是	 卡券支付参数传总的金额,现金支付传流水在现金付中小票打印的现金支付金额
    public String password;//	string	否	卡密码，当卡券支付为超市卡，券卡密码时，密码不能为空，提供给tiktok或其他第三方公司时可以为空
    public String card_ticket_number;//	stirng	否	超市卡，券卡号,当卡券支付为超市卡，券卡密码时卡号不能为空，提供给tiktok或其他第三方公司时可以为空
    public String operate;//	int	否	 0为支付，1为冲正，2优惠券反核销,撤销the operation for deleting
    public String is_promote_gift_coupon;//	int	否	0默认支付，1为优惠券支付
}
