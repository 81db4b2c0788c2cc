/*
 * Maps a response of code, message and a DataBean holding an order id, an amount and payment lines
 * as MultiCurrencyBean entries. pay_list is typed as ArrayList, not List, so anything assigned to
 * it must be an ArrayList.
 */
package com.garsavel.kpos.bean;

import java.util.ArrayList;

public class RespReturnPrepayBean {

    /**
     * code : 200
     * message : 处理成功
     * data : {"order_id":"1659410057","amount":"12.30","pay_list":[{"amt":"2.00","qty":"1","pay_code":"XDD","pay_name":"小当家金额","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":"U003_1"}},{"amt":"0.00","qty":"0","pay_code":"XDDREWRD","pay_name":"小当家奖励","operate":"@charge_refund_in;@charge_in_from_refund;@a111;@reward_card_point","is_able":1,"from":"pay_addition","config":{}},{"amt":"1.00","qty":"2","pay_code":"ISSUEVOUCHER","pay_name":"电子券","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":""}},{"amt":"0.00","qty":"0","pay_code":"DELIVCHARGE","pay_name":"运费","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":'U121_1","exchange_config":[]}}]}
     */

    public String code;
    public String message;
    public DataBean data;



    public static class DataBean {
        /**
         * order_id : 1659410057
         * amount : 12.30
         * pay_list : [{"amt":"2.00","qty":"1","pay_code":"XDD","pay_name":"小当家金额","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":"U003_1"}},{"amt":"0.00","qty":"0","pay_code":"XDDREWRD","pay_name":"小当家奖励","operate":"@charge_refund_in;@charge_in_from_refund;@a111;@reward_card_point","is_able":1,"from":"pay_addition","config":{}},{"amt":"1.00","qty":"2","pay_code":"ISSUEVOUCHER","pay_name":"电子券","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":""}},{"amt":"0.00","qty":"0","pay_code":"DELIVCHARGE","pay_name":"运费","operate":"@charge_refund_in;@charge_in_from_refund;@a111","is_able":1,"from":"pay_addition","config":{"type":'U121_1","exchange_config":[]}}]
         */

        public String order_id;
        /**
         * Text keeps "12.30" with both decimals; parse it, ideally as a decimal type, before
         * summing.
         */
        public String amount;
        /**
         * In the sample each line's operate value is several @-prefixed tokens joined by
         * semicolons, so splitting on ';' gives one token per operation; the DELIVCHARGE line, for
         * example, yields three and the XDDREWRD line four.
         */
        public ArrayList<MultiCurrencyBean> pay_list;

    }
}
