/*
 * Store house request with an operation and a code.
 */
package com.garsavel.kpos.bean;

public class ReqStoreHouseBean {
    /**
     * operate
     */
    public String operate;
    /**
     * code
     */
    public String code;

    /**
     * This is the only constructor, so both values must be passed when the object is created.
     */
    public ReqStoreHouseBean(String operate, String code) {
        this.operate = operate;
        this.code = code;
    }
}
