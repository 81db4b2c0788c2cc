/*
 * Models a credit-account query reply: data gives the total and current amounts, a member number
 * and the list of credit orders, each order with its sheet number, sale date and amounts.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class CreditQueryListBean {


    /**
     * code : 200
     * data : {"total_amount":"100","amount":0,"orders":[{"received_amount":10,"indexNo":"0","dibs_amount":0,"sheet_no":"21912015","sale_date":"2022-02-01","sub_amount":10}]}
     * message : 挂账查询成功
     */

    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * total_amount : 100
         * amount : 0
         * orders : [{"received_amount":10,"indexNo":"0","dibs_amount":0,"sheet_no":"21912015","sale_date":"2022-02-01","sub_amount":10}]
         */

        public String total_amount;
        /**
         * vip_no does not appear in the sample reply shown above.
         */
        public String vip_no;
        /**
         * The sample sends amount as the number 0 and the order amounts as numbers too; all of
         * them are held here as strings, so callers parse before doing arithmetic.
         */
        public String amount;
        public List<OrdersBean> orders;

        public static class OrdersBean {
            /**
             * received_amount : 10
             * indexNo : 0
             * dibs_amount : 0
             * sheet_no : 21912015
             * sale_date : 2022-02-01
             * sub_amount : 10
             */

            public String received_amount;
            public String indexNo;
            public String dibs_amount;
            public String sheet_no;
            public String sale_date;
            /**
             * is_select and is_check below are not keys in the sample and start false.
             */
            public String sub_amount;
            /**自己用 是否选中挂账单据补录，单据*/
            public boolean is_select;
            /**自己用 是否选中挂账单据补录，机构信息*/
            public boolean is_check;
        }
    }
}
