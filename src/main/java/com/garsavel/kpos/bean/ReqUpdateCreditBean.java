package com.garsavel.kpos.bean;

/**
 * Request for an update_credit call. amount is carried as text, e.g. "30", not as a number.
 */
public class ReqUpdateCreditBean {


    /**
     * type : update_credit
     * vip_no :
     * req_data : 1651041220_05
     * amount : 30
     */
    public String type, vip_no, req_data, amount;
}
