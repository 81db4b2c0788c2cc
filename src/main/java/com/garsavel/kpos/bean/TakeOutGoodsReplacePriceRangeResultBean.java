/*
 * Wraps one TakeOutGoodsReplacePriceRangeBean in data beside a code and message.
 */
package com.garsavel.kpos.bean;

public class TakeOutGoodsReplacePriceRangeResultBean {
    public String code;
    public String message;
    public TakeOutGoodsReplacePriceRangeBean data;
}
