/*
 * Response envelope whose data holds auth_type, auth_name and an allowance_info block of three
 * summed amounts, all as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class AllowanceBean implements Serializable {

    public  String code;
    public  String message;
    public  DataDTO data;

    public static class DataDTO {

        public  AllowanceInfoDTO allowance_info;
        public  String auth_type;
        public  String auth_name;

        public static class AllowanceInfoDTO {

            public  String sum_allowance_amt;
            public  String sum_amt;
            public  String sum_paid_amt;
        }
    }
}
