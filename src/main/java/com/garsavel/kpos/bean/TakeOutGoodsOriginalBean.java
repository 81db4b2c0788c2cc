/*
 * Has the same goods fields as TakeOutGoodsBean except item_state, each a string, and is
 * Serializable.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TakeOutGoodsOriginalBean implements Serializable {
    public String goods_name;
    public String goods_price;
    public String goods_count;
    public String goods_barcode;
    public String goods_id;
    public String goods_unit;
}
