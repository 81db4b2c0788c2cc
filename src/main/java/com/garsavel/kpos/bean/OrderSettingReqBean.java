package com.garsavel.kpos.bean;

/**
 * Request body made only of string fields, each null until set.
 */
public class OrderSettingReqBean {
    /**
     * operate : update_round_up
     * is_open_round_up : 1
     * aaaa : 新增时返回的id
     * bbbb : 删除或新增时返回的id
     */

    public String operate;
    public String is_open_round_up;
    public String aaaa;
    public String bbbb;
}
