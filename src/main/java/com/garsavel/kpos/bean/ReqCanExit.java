/*
 * Request holding one ExitType value, which stays null until assigned.
 */
package com.garsavel.kpos.bean;

public class ReqCanExit {
    /**
     * 是否可退出收银设置
     */
    public ExitType operate;

}
