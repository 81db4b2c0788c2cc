/*
 * Two String flags with no defaults; both start null and hold text, not booleans.
 */
package com.garsavel.kpos.bean;

public class ReqVipFastBean {

    public String is_verified_password, gift_card_pay_operate;

}
