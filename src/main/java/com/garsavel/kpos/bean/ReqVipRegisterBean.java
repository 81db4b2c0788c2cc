/*
 * Eleven registration Strings, each initialised to empty text, so none is null after construction.
 */
package com.garsavel.kpos.bean;

public class ReqVipRegisterBean {
    public String operate = "", scene = "", category_no = "", phone = "", name = "", birth_day = "", sex = "", id_card = "", memo = "", vip_no = "", user_id = "";


}
