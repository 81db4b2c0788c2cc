/*
 * Gift exchange request with a scene and a rule id, both defaulting to empty strings.
 */
package com.garsavel.kpos.bean;

public class ReqExchangeGiftItemBean {

    /**
     * 场景
     */
    public String scene = "";

    /**
     * 规则ID
     */
    public String group_id = "";
}
