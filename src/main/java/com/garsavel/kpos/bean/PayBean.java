/*
 * Payment response model: code, message and business_code wrap a PayChildBean that gathers what a
 * payment step may return, such as pay ways, channel instances, purchased items, member data,
 * print and kitchen-print payloads, bill settings, prompts and amounts. Every nested class
 * declared here implements Serializable, so a whole PayBean can travel as one serialized object,
 * as PayStatusIntentBean does. Amounts, counts and flags are held as strings, so callers parse
 * them before any arithmetic. The nested classes are static, so each can be built without an
 * enclosing PayBean.
 */
package com.garsavel.kpos.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PayBean implements Serializable {
    public String code;
    public String message;
    //业务代码
    public String business_code;
    /**
     * Payload block; it is null until assigned, so code reading nested fields has to check it
     * first.
     */
    public PayChildBean data;


    public static class PayChildBean implements Serializable {
        public String default_currency_no;//支付类型（默认）
        public String curr_amt;
        public String curr_amt_notify;
        public String currency_code;
        @SerializedName("default")
        public String defaultX;

        /**
         * Holds can_cancel, status and message for the current payment.
         */
        public PayStatusBean pay_status;

        public String cash_mode;//现金支付转线上选项点击后，是否新增支付方式到列表：1新增，其他不新增
        public String pay_remote_order;//下单失败后使用聚合支付默认控制 1:总是默认使用 2:不默认使用
        public String operate;//json模板
        public String scene;

        public ArrayList<PayWayBean> pay_ways;//支付方式列表
        public ArrayList<PayChannelBean> list;//支付渠道实例列表

        public String order_id;

        //购买品项
        public ArrayList<ItemBean> item;
        /**
         * Carries its own code and message inside data, separate from the top-level pair on
         * PayBean.
         */
        public String code;
        public String message;
        public String ok;
        public String index;//弹出密码对话框相关
        public String input_str;//弹出密码对话框相关
        public VipBean vip;
        public String amount;//手机号码支付专用
        public List<String> amount_list;//手机号码支付专用
        public String change_amount;//手机号码支付专用
        public String change_amt;//手机号码支付专用
        public String company_name;
        public String balance; //手机号码支付专用
        public List<String> balance_list;
        public String pay_fail_message; // 支付失败重新支付给失败消息
        public String new_pay_fail_message;
        public String pay_fail_operate;
        public String pay_fail_quick_key;
        public String pay_warn_message;
        public String pay_type;
        /**
         * A list of lists, so each inner list keeps its CommonTicketDataBean rows grouped apart
         * from the others; union_pay_print below uses the same shape.
         */
        public List<List<CommonTicketDataBean>> prints; // 凭证打印数据
        public List<List<CommonTicketDataBean>> union_pay_print;//银联商务打印
        public List<CookTicketDataBean> cook_print; // 厨打数据
        public BillSettingBean bill_setting; // 账单小票设置

        public List<String> items;
        public String title;

        public String cancel_text;//二次提示取消文案
        public String cancel_message;//二次提示文本
        public String cancel_vip_spec_msg;//会员信息提示
        public String vip_fast_operate;
        public String sum_point; // 积分信息
        public String wait_amt;//待付金额
        public String curr_change;//找零聚合支付信息
        public DualScreenDTO dual_screen;//是否有双屏信息，弹出弹屏小票之后
        public String is_wrap;//是否自动打包
        public GiftCouponBean gift_coupons;//赠送券数据(前端用)
        public String vip_cls_no;
        public String vip_no;
        public String vip_must_set_password;
        public String sale_time;//没有付款之前  就会变化
        /**
         * Each entry is a MultiCurrencyBean; null when not provided.
         */
        public List<MultiCurrencyBean> change_list;
        //是否允许同时享受单品或全场折扣享受会员优惠
        public String is_discount_mutual;
        private List<ExchangeBean> exchange_items;//当前已兑换的积分品项
        public List<ShopCartGoodBean> pay_item_list; // 整个惠赠页面展示的list  含标签
        public String open_cash_box;
        public String pay_title;//先前标题
        public String current_integral;
        public String pre_balance;
        public String pay_item_max_page;
        public String paid_amt;
        public String pay_item_current_page;

        public String change_balance;//超级结算时的找零
        public List<OrderDiscountsBean> order_discounts;

        public String total_qty;//超级结算时品项总数
        public String oper_no;//操作人工号
        public String oper_name;//操作人名称

        public String dibs_amt;
        public String gift_amt;//赠送券
        public String prom_amt;//优惠券

        //pay_after  需要重新下单的字段
        public String brh_no;
        public String brh_name;
        public String mac_no;

        //判定是否结束
        public String finished;

        public String voice_type;//1=注销；2=登录；3=留座；4=下单；5=结账；6=轮播图；
        public String voice_broadcast;// 语音播报内容

    }

    /**
     * Bill ticket settings. The titles and bottoms lists reuse element types nested in
     * PrintContentBean.BillSettingBean instead of declaring new ones.
     */
    public static class BillSettingBean implements Serializable {
        public String is_print_order_id;
        public String is_print_branch_name;
        public List<PrintContentBean.BillSettingBean.TitlesBean> titles;
        public List<PrintContentBean.BillSettingBean.BottomsBean> bottoms;

    }

    /**
     * Gift coupon summary: a total amount string plus coupon entries of the same
     * VipGiftCouponInfoBean type used by PageParamGiftCertificate.gift_coupons.
     */
    public static class GiftCouponBean implements Serializable {
        public String coupon_amt;
        public List<VipGiftCouponInfoBean> coupon_list;
    }

    /**
     * One purchased line item; quantity, amount and prices are strings, so formatting and
     * arithmetic need parsing by the caller.
     */
    public static class ItemBean implements Serializable {
        public String name;
        public String qty;
        public String amt;
        public String promote_amt;
        public String code;
        public String unit;
        public String row;//当此字段不等于""并且qty小数位已设置  将不去格式化qty
        public String price;
        public String sales_name;
        public String sales_no;
        public String org_price;//原价
    }

    /**
     * Status block; can_cancel and status are string values, not booleans.
     */
    public static class PayStatusBean implements Serializable {
        public String can_cancel;
        public String status;
        public String message;
    }

    /**
     * One channel instance in the payment list. Amounts are strings, and is_dibs uses "1" and "0"
     * per its comment.
     */
    public static class PayChannelBean implements Serializable {
        public String pay_amt; // 金额
        public String pay_balance;
        public String pay_order;
        public String row;
        public String pay_name;
        public String pay_name_ext;
        public String pay_real_amt;//此笔实际支付金额
        public String pay_tiktok_amt;//抖音外卖实际支付金额
        public String pay_no; // 支付号
        public String pay_src;
        public String is_dibs; // 1.是   0.否
        public String pay_currency_info;//支付货币信息
        /**
         * The only non-string field in this class; it starts false.
         */
        public boolean isCurrentEdit = false;


    }

    /**
     * Exchanged points item with private fields behind getters and setters. Of its getters, only
     * the count getter replaces a missing value.
     */
    public static class ExchangeBean implements Serializable {
        private String item_name;
        private String item_count;
        private String item_integral;

        /**
         * Returns "" when item_count is null or empty, so display code can use it without a null
         * check; for example, a null count reads back as "".
         */
        public String getItem_count() {
            return TextUtils.isEmpty(item_count) ? "" : item_count;
        }


        /**
         * Returns the raw value, which may be null, unlike getItem_count.
         */
        public String getItem_integral() {
            return item_integral;
        }

        public String getItem_name() {
            return item_name;
        }

        /**
         * Stores the value as given; a null set here reads back as "" through getItem_count.
         */
        public void setItem_count(String count) {
            item_count = count;
        }

        public void setItem_integral(String integral) {
            item_integral = integral;
        }

        public void setItem_name(String name) {
            item_name = name;
        }
    }
}
