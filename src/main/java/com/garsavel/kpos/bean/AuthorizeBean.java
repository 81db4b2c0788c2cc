package com.garsavel.kpos.bean;

/**
 * Unlike other results, the sample code here is "201", not "200".
 */
public class AuthorizeBean {

    /**
     * code : 201
     * message : bind superMemberType success
     */

    public String code;
    public String message;
}
