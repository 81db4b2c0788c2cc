/*
 * Wraps a reply whose data is a list of ListBean entries, each carrying an item's code, key,
 * prices, unit and discount text as strings. data is null until set.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class GoodsItemPromote {

    public String code;
    public String message;
    public List<ListBean> data;

    public static class ListBean {

        public String code;
        public String key;
        public String sale_price;
        public String unit;
        public String is_query;
        public String org_price;
        public String discount_info;
    }
}
