/*
 * Nine String fields, each defaulting to empty text, so reading an unset one gives an empty
 * string, not null.
 */
package com.garsavel.kpos.bean;

public class ReqVipOpenCardBean {
    public String vip_no = "", password = "", confirm_password = "", mobile = "", vip_name = "", birthday = "", sex = "", card_number = "", category_no = "";



}
