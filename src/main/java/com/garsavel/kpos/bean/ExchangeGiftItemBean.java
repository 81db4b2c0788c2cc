/*
 * Models one page of gift items: data gives the paging numbers, text totals, a title and
 * item_list. Each ItemListDTO holds an item's codes, quantities, prices and discounts as strings,
 * plus page and canEmptyAdd, which have no keys in the sample and are filled by the app.
 */
package com.garsavel.kpos.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeGiftItemBean {


    /**
     * data : {"curent_line_id":"","total_page":1,"total_amt":"390","total_count":"2","current_page":1,"total_qty":"260","title":"标题","item_list":[{"code":"10000124","qty":"260","line_id":"10000124","max_qty":"","rebate":"0.00","price":"1.50","discount_amt":"0.00","name":"【红豆杉】天然保健功能饮料 华康红豆杉植物饮料","fresh_type":"0","unit":"瓶","item_id":"10000124","org_price":"1.50"},{"code":"w1000082","qty":"36","line_id":"10000082","max_qty":"3","rebate":"0.00","price":"10.00","discount_amt":"0.00","name":"3盒","fresh_type":"0","unit":"瓶","item_id":"w1000082","org_price":"10.00"}]}
     * code : 200
     * message : 成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * curent_line_id :
         * total_page : 1
         * total_amt : 390
         * total_count : 2
         * current_page : 1
         * total_qty : 260
         * title : 标题
         * item_list : [{"code":"10000124","qty":"260","line_id":"10000124","max_qty":"","rebate":"0.00","price":"1.50","discount_amt":"0.00","name":"【红豆杉】天然保健功能饮料 华康红豆杉植物饮料","fresh_type":"0","unit":"瓶","item_id":"10000124","org_price":"1.50"},{"code":"w1000082","qty":"36","line_id":"10000082","max_qty":"3","rebate":"0.00","price":"10.00","discount_amt":"0.00","name":"3盒","fresh_type":"0","unit":"瓶","item_id":"w1000082","org_price":"10.00"}]
         */

        @SerializedName("curent_line_id")
        public String current_line_id;
        /**
         * Paging numbers are ints while totals stay strings, e.g. total_page 1 and current_page 1
         * in the sample.
         */
        public int total_page;
        public String total_amt;
        public String total_count;
        public int current_page;
        public String total_qty;
        public String title;
        public List<ItemListDTO> item_list;

        public  static class ItemListDTO {
            /**
             * code : 10000124
             * qty : 260
             * line_id : 10000124
             * max_qty :
             * rebate : 0.00
             * price : 1.50
             * discount_amt : 0.00
             * name : 【红豆杉】天然保健功能饮料 华康红豆杉植物饮料
             * fresh_type : 0
             * unit : 瓶
             * item_id : 10000124
             * org_price : 1.50
             */

            public String code;
            public String qty;
            /**
             * Can differ from code, e.g. code w1000082 with line_id 10000082 in the sample.
             */
            public String line_id;
            /**
             * May be empty, as for the first sample item, or a number such as "3".
             */
            public String max_qty;
            public String rebate;
            public String price;
            public String discount_amt;
            public String name;
            public String fresh_type;
            public String unit;
            public String item_id;
            public String org_price;
            /** 分页记录下页码*/
            public int page;
            /**本地处理，因为后台组合搭赠和数量为0的商品都是需要被能添加的，故需要特殊处理*/
            public boolean canEmptyAdd=false;
        }
    }
}
