/*
 * Response wrapper whose data holds an order id, prior balance and integral strings, a cash box
 * flag and nested lists of print rows.
 */
package com.garsavel.kpos.bean;

import java.util.List;

/**
 * 包括查询电子卡信息，第三方支付退款，退卡退款
 **/
public class VipReturnCardBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String order_id;
        public String org_gift_balance;
        public String org_account_balance;
        public String org_integral;
        public String org_e_change_balance;
        public String org_recharge_balance;
        public String open_cash_box;

        public List<List<CommonTicketDataBean>> prints;

    }
}
