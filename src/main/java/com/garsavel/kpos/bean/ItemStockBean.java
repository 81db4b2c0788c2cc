/*
 * Carries a stock query reply: code, message, and an ItemStockChild with unit, stock and
 * authorization values.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ItemStockBean implements Serializable {

    public String code;
    public ItemStockChild data;
    public String message;

    /**
     * A non-static inner class, so each instance keeps a hidden reference to its ItemStockBean.
     * Java serialization of an instance therefore writes that outer object too.
     */
    public class ItemStockChild implements Serializable {
        public String item_unit; //单位
        public String stock_qty; //库存数量
        public String stock_info; //库存信息

        public String auth_type; //授权类型
        public String auth_name; //授权列表途径名称
    }
}
