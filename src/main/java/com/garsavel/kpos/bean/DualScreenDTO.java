/*
 * Carries the data for a dual-screen display: the current basket in goods, amounts due, member
 * info, payments made and the mini-program block, plus slideshow settings such as images, local
 * videos, the loop flag and loop duration. Every nested type implements Serializable, so the whole
 * object can be serialized in one piece. Every scalar field is a String except GoodsInfoDTO.row,
 * an int, so prices and quantities are parsed by whoever reads them.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class DualScreenDTO implements Serializable {

    /**
     * pay : [{"amt":"100.00","pay_name_ext":"支付宝支付","pay_type":"Z"}]
     * goods : {"total_qty":"1","row_index":"1","curr_detail":{"name":"中华1916","price":"106.25","unit":"个","operate_flag":"1","qty":"1.00"},"list":[{"amt":"100.00","price":"15.00","name":"稔鹰咪脆片（红蔓越莓）","qty":"1","org_price":"15.00","unit":"罐"}]}
     * amount : {"prom_amt":"632.30","amt":"0","change_pay_amt":"0.00","wait_amt":"100.00"}
     * vip : {"code":"144457","integral":"15","tags":"会员标签1;会员标签2","balance":100}
     * is_show_mini_pro : 1
     */

    public AmountDTO amount;
    public GoodsDTO goods;
    public VipDTO vip;
    /**
     * The sample lists is_show_mini_pro but no mini_pro object.
     */
    public MiniProDto mini_pro;
 
    public List<PayDTO> pay;
    public String is_show_mini_pro;
    public String title;
    public String sleep;
    public List<String> images;
    public List<String> videos_local;
    public String loop_duration;
    public String is_loop_play;
    public static class GoodsDTO implements Serializable {

        /**
         * total_qty : 1
         * row_index : 1
         * curr_detail : {"name":"中华1916","price":"106.25","unit":"个","operate_flag":"1","qty":"1.00"}
         * list : [{"amt":"100.00","price":"15.00","name":"稔鹰咪脆片（红蔓越莓）","qty":"1","org_price":"15.00","unit":"罐"}]
         */

        public String total_qty;
        public String row_index;
        /**
         * Uses the same GoodsInfoDTO type as the list entries; in the sample it also has
         * operate_flag filled.
         */
        public GoodsInfoDTO curr_detail;
        public List<GoodsInfoDTO> list;

        public static class GoodsInfoDTO implements Serializable {
            /**
             * amt : 100.00
             * price : 15.00
             * name : 稔鹰咪脆片（红蔓越莓）
             * qty : 1
             * org_price : 15.00
             * unit : 罐
             */
            public String amt;
            public String price;
            public String name;
            public String qty;
            public String org_price;
            public String unit;
            public String promote_amt;
            public String remote_image;
            public String local_image;
            public String operate_flag;
            /**
             * The only int field here; other numbers stay as text, e.g. price "15.00".
             */
            public int row;
        }
    }

    public static class AmountDTO implements Serializable {
        /**
         * prom_amt : 632.30
         * amt : 0
         * change_pay_amt : 0.00
         * wait_amt : 100.00
         */
        public String prom_amt;
        public String amt;
        public String change_pay_amt;
        public String wait_amt;
        /**
         * wait_amount_des has no key in the sample amounts.
         */
        public String wait_amount_des;
    }


    public static class VipDTO implements Serializable {
        /**
         * code : 144457
         * integral : 15
         * tags : 会员标签1;会员标签2
         * balance : 100
         */
        public String code;
        public String integral;
        public String tags;
        /**
         * The sample sends balance as the number 100, but it is held as a string.
         */
        public String balance;
    }

    public static class MiniProDto implements Serializable{
        /**
         * title : 微信网店
         * sub_title : 任何品牌的专属微信店
         * footer_title : 微信扫一扫，立即前往购买
         */
        public String title;
        public String sub_title;
        public String image;
        public String footer_title;
    }

    public static class PayDTO implements Serializable{
        /**
         * amt : 100.00
         * pay_name_ext : 支付宝支付
         * pay_type : Z
         */
        public String amt;
        public String pay_name_ext;
        /**
         * A short code, "Z" in the sample, next to its display name pay_name_ext.
         */
        public String pay_type;
    }
}
