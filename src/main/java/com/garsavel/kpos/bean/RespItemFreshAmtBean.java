/*
 * Response whose only data value is amt, a String such as "0" that callers parse before
 * arithmetic.
 */
package com.garsavel.kpos.bean;

public class RespItemFreshAmtBean {

    /**
     * code : 200
     * message : 获取成功
     * data : {"amt":"0"}
     */

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * amt : 0
         */

        public String amt;
    }
}
