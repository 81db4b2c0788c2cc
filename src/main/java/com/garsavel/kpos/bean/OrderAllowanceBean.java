package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Holds an allowance result. DataDTO gives the auth name and type, and AllowanceInfoDTO gives
 * three sums as strings.
 */
public class OrderAllowanceBean implements Serializable {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String auth_name;
        public String auth_type;
        public AllowanceInfoDTO allowance_info;
        /**
         * The sums are strings, so any arithmetic on them needs parsing first.
         */
        public static class AllowanceInfoDTO {
            public String sum_allowance_amt;
            public String sum_amt;
            public String sum_paid_amt;
        }
    }
}
