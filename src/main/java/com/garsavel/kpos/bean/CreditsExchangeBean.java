/*
 * Models the reply shown before a points exchange: data supplies the dialog title, message, bullet
 * items and confirm text, plus the points, stock, limit, end date and amount figures, all as
 * strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class CreditsExchangeBean implements Serializable {

    /**
     * data : {"items":["积分兑换后将不能退货","6个小红人"],"auth_name":"","can_exchange_integral":"9000","title":"兑换提醒","exchange_limit":"1","auth_type":"-1","exchange_stock":"100","exchange_enddate":"2022-02-19","exchange_need_integral":"6000","ok":"继续","exchange_need_amt":"1.00","message":"会员积分兑换，本次会减去积分6000 <br/>将兑换6个小红人 <br/>快完成最后一步\u2026\u2026 "}
     * code : 200
     * message : 会员积分兑换停止
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO implements Serializable {

        public List<String> items;
        /**
         * auth_type : -1
         * auth_name :
         */

        public String auth_name;
        public String auth_type;
        public String can_exchange_integral;
        public String title;
        public String exchange_limit;
        public String exchange_stock;
        public String exchange_enddate;
        /**
         * Sample: 6000 points needed against 9000 available, with an amount of "1.00".
         */
        public String exchange_need_integral;
        public String ok;
        public String exchange_need_amt;
        /**
         * May contain <br/> markup, as the sample message shows.
         */
        public String message;
    }
}
