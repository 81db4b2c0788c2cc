/*
 * Holds one order's detail as nested records with public fields: order header values, a list of
 * goods lines, and the order's sub, invoiced and pending amounts. Every value is a String, so
 * readers must parse numbers and check for null before doing arithmetic.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class InvoiceOrderGoodsDetailBean extends BaseBean {

    public DataDTO data;

    public static class DataDTO {
        public String order_id;
        public String order_time;
        public String vip_no;
        public String vip_name;
        public String order_type;
        public String sale_way;
        public List<GoodsDTO> goods;
        public String sub_amount;
        public String invoiced_amount;
        public String pending_amount;

        /**
         * One goods line of the order. Price and amount come both as current values (price, amt)
         * and as org_ values, plus discounts, all held as text that nothing here reconciles.
         */
        public static class GoodsDTO {
            public String item_id;
            public String item_no;
            public String code;
            public String name;
            public String spec;
            public String packageX;
            public String qty;
            public String unit;
            public String price;
            public String discounts;
            public String amt;
            public String org_price;
            public String org_amt;
            public String line_id;
            public String good_type;
        }
    }
}
