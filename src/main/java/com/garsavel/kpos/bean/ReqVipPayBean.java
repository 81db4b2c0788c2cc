/*
 * Payment request fields; all start as empty text except is_cancel_edit and gift_card_id, which
 * start null.
 */
package com.garsavel.kpos.bean;

public class ReqVipPayBean {
    public String operate = "", scene = "", param = "", vip_no = "", coupon_id = "", row = "", amount = "", is_verified_password = "",is_cancel_edit;

    public String gift_card_id;
}
