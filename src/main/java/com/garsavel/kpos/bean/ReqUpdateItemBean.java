/*
 * Carries code, operate and sub_code as public Strings for one item edit; each is null until set.
 */
package com.garsavel.kpos.bean;

public class ReqUpdateItemBean {
    /**
     * 编辑商品
     */
    public String code, operate, sub_code;
}
