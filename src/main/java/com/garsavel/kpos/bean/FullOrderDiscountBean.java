/*
 * Holds the data part of a full-order discount reply on top of BaseBean. The summed amount, summed
 * discount, discount and auth fields are kept as strings in a nested DataDTO, which callers reach
 * through getData and setData.
 */
package com.garsavel.kpos.bean;

public class FullOrderDiscountBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every amount here is a String, so any arithmetic needs a parse first, and that parse throws
     * on null or non-numeric text.
     */
    public static class DataDTO {

        private String auth_name;
        private String sum_discount_amt;
        private String auth_type;
        private String sum_amt;

        private String discount;

        /**
         * min_price_msg is public and has no accessor, so callers read and write it directly,
         * while the other fields go through getters and setters.
         */
        public String min_price_msg;
        public String getAuth_name() {
            return auth_name;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSum_amt() {
            return sum_amt;
        }

        public String getSum_discount_amt() {
            return sum_discount_amt;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setSum_amt(String sum_amt) {
            this.sum_amt = sum_amt;
        }

        public void setSum_discount_amt(String sum_discount_amt) {
            this.sum_discount_amt = sum_discount_amt;
        }
    }
}
