/*
 * Paged response whose DataBean holds one page of ShopCartGoodBean items plus current and maximum
 * page numbers, both as text.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespPayItemPage {

    /**
     * code : 200
     * message : 读取成功
     * data : {"pay_item_list":[],"pay_item_current_page":1,"pay_item_max_page":1}
     */

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * pay_item_list : []
         * pay_item_current_page : 1
         * pay_item_max_page : 1
         */

        public String pay_item_current_page;
        /**
         * Parse both page values before comparing: as text "10" sorts before "9".
         */
        public String pay_item_max_page;
        public List<ShopCartGoodBean> pay_item_list;
    }
}
