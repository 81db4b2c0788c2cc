/*
 * Pairs a member record with prints, a list of lists of CommonTicketDataBean, under data beside a
 * code and message.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class VipChangeIntegralBean implements Serializable {


    public String code;
    public String message;
    public DataDTO data;


    public static class DataDTO implements Serializable {
        public VipSearchDetail.VipSearchDetailChild vip;
        public List<List<CommonTicketDataBean>> prints;
    }
}
