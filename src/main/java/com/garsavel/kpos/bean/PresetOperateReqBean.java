/*
 * Request body pairing a tab number with codes, a single string that defaults to empty rather than
 * null.
 */
package com.garsavel.kpos.bean;

public class PresetOperateReqBean {
    public String tab_no;
    public String codes = "";
}
