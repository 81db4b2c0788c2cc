package com.garsavel.kpos.bean;

public class RegisterModeBean {


    /**
     * code : 1
     * data : {"auto":"N","pos_code":"","brh_no":""}
     * message : 成功
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        /**
         * auto : N
         * pos_code :
         * brh_no :
         */

        public String auto;
        public String pos_code;
        public String brh_no;
    }
}
