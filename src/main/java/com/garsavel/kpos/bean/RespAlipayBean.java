package com.garsavel.kpos.bean;

public class RespAlipayBean {

    /**
     * code : 200
     * msg : 获取扫码枪扫码信息成功
     * data : {"barCode":"2065000508293718A","amount":"0.11"}
     */
    public String code, msg;
    public DataBean data;

    /**
     * barCode can contain letters, and amount stays text like "0.11", so parse it before doing
     * arithmetic.
     */
    public static class DataBean {
        /**
         * barCode : 2065000508293718A
         * amount : 0.11
         */
        public String barCode, amount;
    }
}
