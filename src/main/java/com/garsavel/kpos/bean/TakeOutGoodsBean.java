/*
 * Describes one goods line by name, price, count, barcode, id, unit and item state, each kept as a
 * string.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TakeOutGoodsBean implements Serializable {
    public String goods_name;
    public String goods_price;
    public String goods_count;
    public String goods_barcode;
    public String goods_id;
    public String goods_unit;
    public String item_state;
}
