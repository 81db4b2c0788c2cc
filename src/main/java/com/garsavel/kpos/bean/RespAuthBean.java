/*
 * Bundles a code, a message and a DataBean of four Strings, all passed in through the one
 * constructor.
 */
package com.garsavel.kpos.bean;

public class RespAuthBean {

    /**
     * code : 0
     * message : success
     * data : {"operate":"A13","flag":"1","value":"0","type":"P"}
     */
    public String code, message;
    /**
     * Named dataBean although the sample payload's key is data.
     */
    public DataBean dataBean;

    /**
     * Only constructor; callers must supply all three values.
     */
    public RespAuthBean(String code, String message, DataBean dataBean) {
        this.code = code;
        this.message = message;
        this.dataBean = dataBean;
    }

    public static class DataBean {
        /**
         * operate : A13
         * flag : 1
         * value : 0
         * type : P
         */
        public String operate, flag, value, type;

    }
}
