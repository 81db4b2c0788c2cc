/*
 * Exchange quantity request. All four fields default to empty strings, and qty is held as text,
 * not as a number.
 */
package com.garsavel.kpos.bean;

public class ReqExchangeGiftItemListQtyBean {

    /**
     * 场景
     */
    public String scene = "";

    /**
     * 行号
     */
    public String line_id = "";

    /**
     * 操作
     */
    public String operate = "";

    /**
     * 兑换数量
     */
    public String qty = "";
}
