/*
 * Pairs a PayBean with its ReqPayBean request; both start as null.
 */
package com.garsavel.kpos.bean;

public class ReqOrderPayCustomBean {

    public PayBean payBean;

    /**
     * 请求bean
     */
    public ReqPayBean reqPayBean;

}
