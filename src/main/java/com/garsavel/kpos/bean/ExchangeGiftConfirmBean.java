/*
 * Reply confirming a gift exchange; data holds has_gift, is_quick_pay and member_code_pay as "0"
 * or "1" text in the sample.
 */
package com.garsavel.kpos.bean;

public class ExchangeGiftConfirmBean {

    /**
     * data : {"has_gift":"1","is_quick_pay":"1","member_code_pay":"0"}
     * code : 200
     * message : 成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * has_gift : 1
         * is_quick_pay : 1
         * member_code_pay : 0
         */

        public String has_gift;
        public String is_quick_pay;
        public String member_code_pay;
    }
}
