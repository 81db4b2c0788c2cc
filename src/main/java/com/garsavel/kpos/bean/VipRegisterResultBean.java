/*
 * Response wrapper whose data returns a user id, member number and default password, all as
 * strings.
 */
package com.garsavel.kpos.bean;

public class VipRegisterResultBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public String user_id;
        public String vip_no;
        public String default_pwd;
    }
}
