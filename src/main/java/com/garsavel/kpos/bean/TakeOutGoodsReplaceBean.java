/*
 * Describes one line item by line and item ids, name, SKU id and name, price, quantity, order item
 * id and UPC code.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TakeOutGoodsReplaceBean implements Serializable {
    public String line_id;
    public String item_id;
    public String item_name;
    public String sku_id;
    public String sku_Name;
    public String price;
    public String qty;
    public String order_item_id;
    public String upc_code;
    /**
     * Holds items of this same type, so entries can nest to any depth.
     */
    public List<TakeOutGoodsReplaceBean> change_item_list;
}
