/*
 * Holds the result of a login as plain public fields. The top level has a code, a message, a
 * detail message and a nested DataBean. DataBean groups setting, config, function and user
 * sections, and each section is its own static nested class. Every class in the file implements
 * Serializable, so whether a whole object can be serialized also depends on the types its fields
 * refer to. Most values, numbers and flags included, are strings, and a few have initializers so
 * they are not null when nothing assigns them.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String code;
    public String message;
    public String detail_message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public SettingBean setting;
        public ConfigBean config;
        public FuncsBean funcs;
        public UserBean user;
        public String currency_symbol;
        public String is_practice;
        public String pos_pay_vip_fast;
        public String pos_pay_vip_fast_key;
        public String is_refund_default_pay;
        /**
         * Starts as "1", so it reads "1" until something assigns another value. The DataBean
         * strings that have no initializer start as null.
         */
        public String pos_vip_type = "1";
        /**
         * company_no, picture_path and erp_url_hotkey start as empty strings rather than null, so
         * length checks and concatenation on them work before a value is set.
         */
        public String company_no = "";
        public String picture_path = "";
        public String title;
        public String debug;
        public String erp_url_hotkey = "";

        // is_show_practice_title （是否显示练习状态）
        // 0：不显示，1：显示，非练习状态无需判断.如果练习状态,未设置默认显示【练习状态】
        public String is_show_practice_title;

        public String self_can_use_shopcard;
        public String log_save_days;
        public String is_open_ai;
        public String is_show_barcode = "";
        public String is_recharge_must_vip;
    }

    public static class SettingBean implements Serializable {

        public String theme_type;
        public String operation_mode;
        /**
         * These display flags default to "0", as do is_self_mode and
         * pay_order_allowance_quick_action below.
         */
        public String is_show_item_image = "0";
        public String is_show_small_font = "0";

        /**
         * Reuses OrderSettingBean.DataDTO, which holds is_open_round_up, so this order section has
         * the same type as the nested class in that bean.
         */
        public OrderSettingBean.DataDTO order;
        public String is_self_mode = "0";
        public String apply_share_setting_code;
        public String apply_share_setting_err;
        public String apply_share_setting_message;
        /**
         * Typed as the nested DataDTO of WeightSettingBean, so its fields are whatever that class
         * declares.
         */
        public WeightSettingBean.DataDTO weigh;
        public String pay_order_allowance_quick_action = "0";
        public String self_order_delete;//跳过取单按钮
    }

    public static class ConfigBean implements Serializable {

        /**
         * Counts and sizes are kept as strings with defaults "7", "3" and "0". Code that uses them
         * as numbers has to parse them first, and Integer.parseInt throws on a blank or
         * non-numeric value.
         */
        public String item_rows = "7";
        public String label_column = "3";
        public String cart_font_size = "0";
        public String branch_24hour;

        public String is_recharge_custom_amount;
        public String is_support_custom_pay;

        public String is_input_search;    //是否显示sku搜索框 关键字匹配 1是 0否
        public String win_keyboard_mode;
        public String pos_card_pwd;

        public String is_support_secondary_self;
        public String is_show_discount;//是否显示折扣
        public String is_takeout;
        public String pos_cashbox_open_password;//打开钱箱的操作密码

        public String is_support_vip_plus;

        public String vip_type;

        //是否显示设置新密码 1是 0否
        public String is_display_change_password;

        //是否先会员后支付（智能收银专用）1是 0否
        public String is_vip_pay_first;

        public String erp_name;
        public String is_support_coupon_vip_query;
        // 是否显示现金百分位点 0不显示 1显示
        public String is_cash_percentiles = "0";
        // 完成支付界面是否显示购物车信息
        public String is_pay_show_cart_info = "0";
        public String is_not_edit_vip_refund_card;
        public String preset_item_exist;
        public String is_preset_item_keyboard;
        public String is_preset_item_secondary;
        public String is_dual_screen;
        /**
         * A nested object placed beside the is_dual_screen string flag; it is null unless
         * assigned.
         */
        public DualScreenSettingBean dual_screen_setting;
        public String pos_auth_card_switch;
        public String is_pos_auth_card_switch;
        public String pos_auth_swipe_card_switch;//组合授权开关
        public String is_show_unattended_call_center;//无人值守开启一键呼叫功能 1 是 0 否
        //自助首页广告设置
        public BannerUrlInfoBean self_home_image_setting;
        public String is_proxy_show;//是否在多屏广播页面，显示代客下单图标，仅网页版显示 1-显示，0-不显示
        public String is_unattended;//当前机器是否无人值守 1是 0否
    }

    public static class FuncsBean implements Serializable {
        /**
         * work_place_sheet_mode : 1
         */

        public String work_place_sheet_mode;
        public String pos_code_mode;
        public String hotkey_setting_mode;

        public String preset_item_settings;
    }

    public static class UserBean implements Serializable {

        public String branch_code;
        public String branch_id;
        public String branch_name;
        public String company_code;
        public String company_id;
        public String company_name;
        public String token;
        public String user_code;
        public String user_id;
        public String user_name;

        public String erp_no;
        public String erp_name;

        public String pos_id;
        public String store_house_no;
        public String store_house_name;
    }
}
