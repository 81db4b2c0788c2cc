/*
 * Three public String request fields with no defaults, so any left unset stays null.
 */
package com.garsavel.kpos.bean;

public class ReqVipDetailBean {
    public String code, scene, mag_check;
}
