/*
 * Response wrapper whose serializable data carries amount and integral text, nested lists of print
 * rows, a rule string and a VipSearchDetailChild member record.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class VipIntegralDumpBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO implements Serializable {
        public String amount;
        public String integral;
        public List<List<CommonTicketDataBean>> prints;
        public String integral_to_balance_rule;
        public VipSearchDetail.VipSearchDetailChild vip;

    }
}
