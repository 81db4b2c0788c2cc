/*
 * Holds a minimum and a maximum total price as strings, plus a text describing that range.
 */
package com.garsavel.kpos.bean;

public class TakeOutGoodsReplacePriceRangeBean {
    public String min_total_price;
    public String max_total_price;
    public String price_scope_desc;
}
