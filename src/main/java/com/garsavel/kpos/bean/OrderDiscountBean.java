/*
 * Extends BaseBean with a DataDTO of discount results: sums, a discount value, promotion and
 * authorization names, and min_price_msg, all strings.
 */
package com.garsavel.kpos.bean;

public class OrderDiscountBean extends BaseBean {

    public DataDTO data;


    public static class DataDTO {
        /**
         * sum_amt : 342.00
         * sum_discount_amt : 54.72
         * discount : 0.16
         * promote_name :
         * auth_name :
         * auth_type :
         */

        public String sum_amt;
        /**
         * In the sample above, 342.00 × 0.16 = 54.72, which is the sum_discount_amt shown.
         */
        public String sum_discount_amt;
        public String discount;
        public String promote_name;
        public String auth_name;
        public String auth_type;
        public String min_price_msg;
    }
}
