/*
 * Reply telling whether a custom payment needs a password, through is_need_pwd text such as "1".
 */
package com.garsavel.kpos.bean;

public class CustomPayInputBean {

    /**
     * data : {"is_need_pwd":"1"}
     * code : 200
     * message : waiting
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * is_need_pwd : 1
         */

        public String is_need_pwd;
    }
}
