package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Holds a bargain result. DataDTO gives the auth name and type, and OrderBargainInfoDTO gives
 * sum_amt, sum_bargain_amt and sum_paid_amt as strings.
 */
public class OrderBargainBean implements Serializable {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String auth_name;
        public String auth_type;
        public OrderBargainInfoDTO bargain_info;
        /**
         * Has the same layout as the allowance info in OrderAllowanceBean but is a separate type.
         */
        public static class OrderBargainInfoDTO {
            public String sum_amt;
            public String sum_bargain_amt;
            public String sum_paid_amt;
        }
    }
}
