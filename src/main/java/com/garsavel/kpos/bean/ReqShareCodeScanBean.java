/*
 * Share code scan request with one public code string.
 */
package com.garsavel.kpos.bean;

public class ReqShareCodeScanBean {

    public String code;
}
