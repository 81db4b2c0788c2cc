/*
 * Holds vip_no, user_id, uukey, an is_has_pwd flag, the old password and a page type.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class UpdateVipPasswordInfo implements Serializable {
    public String vip_no;
    public String is_has_pwd;
    public String user_id;
    public String uukey;
    public String oldPassword = "";

    /**
     * Defaults to "0"; oldPassword above starts empty.
     */
    public String is_shopping_card = "0";
    public String page_type = "";//页面类型：0-忘记密码 1-修改密码 2-添加密码
}
