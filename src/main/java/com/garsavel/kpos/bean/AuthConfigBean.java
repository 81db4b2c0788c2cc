/*
 * Carries an authority check's inputs as public mutable fields; the three exit-blocking flags
 * start false and uuKey starts as an empty string rather than null.
 */
package com.garsavel.kpos.bean;

import app.auth.AuthCallback;

public class AuthConfigBean {
    // 权限类型
    public String type;
    public String value;
    // 面板标识
    public String flag;
    public String auth_name;
    /**一键关店返回回调*/
    public AuthCallback commonStrongCallBack;
    /**一键关店一级页面是否禁用bt1退出*/
    public boolean bt1NotBack = false;
    /**一键关店一级页面是否禁用ALT+bt1退出*/
    public boolean bt2NotBack = false;
    /**一键关店一级页面是否禁用esc退出*/
    public boolean escNotBack = false;
    // 跳转类型，同界面的用于单笔退货和 盘点中的 单品调整
    public String jumpType;
    //user_uuKey,设置
    public String uuKey = "";
}
