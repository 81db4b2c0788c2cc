/*
 * Holds a code and an amount as Strings, both supplied through the only constructor.
 */
package com.garsavel.kpos.bean;

public class ReqXddoOrBankInputBean {

    public ReqXddoOrBankInputBean(String code, String amt) {
        this.code = code;
        this.amt = amt;
    }

    /**
     * code
     * amt
     */
    public String code, amt;
}
