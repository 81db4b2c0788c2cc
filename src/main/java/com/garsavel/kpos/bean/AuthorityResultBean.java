/*
 * Models the authority-check reply: a status code and message, with a nested record giving the
 * authority type, operate value and authority name.
 */
package com.garsavel.kpos.bean;

public class AuthorityResultBean {

    /**
     * code : 200
     * message : 权限正常
     * data : {"auth_type":"-1","operate":"1","auth_name":"POS小屏二维码配置"}
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        /**
         * auth_type : -1
         * operate : 1
         * auth_name : POS小屏二维码配置
         */

        public String auth_type;
        public String operate;
        public String auth_name;
    }
}
