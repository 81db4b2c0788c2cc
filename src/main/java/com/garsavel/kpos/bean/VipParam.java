/*
 * Serializable member payment parameters: a member number, a coupon id string and a list of pay
 * number and amount pairs, all as text.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VipParam implements Serializable {
    public String vip_no;
    public String oupon_ids;//余额、赠送金、小金库等商品为空
    /**
     * pay_no : 10202
     * pay_amt : 0.00
     */
    public ArrayList<VipParamPays> pays;

    public static class VipParamPays implements Serializable {
        public String pay_no;
        public String pay_amt;
    }


}
