package com.garsavel.kpos.bean;

public class CreditStartBean {

    /**
     * code : 200
     * data : {"mode":"auth"}
     * message : waiting
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        /**
         * mode : auth
         */

        public String mode;
    }
}
