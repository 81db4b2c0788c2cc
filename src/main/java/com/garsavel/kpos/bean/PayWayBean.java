/*
 * Serializable pay-way entry: names, a quick key, display and selection flags, string switches
 * such as is_online and is_vip, and member payment mode and password. Entries can nest through
 * child_pay, and flag and show_type start false and 0.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PayWayBean implements Serializable {
    public String pay_no; // 支付号
    public String pay_name; // 支付名称
    public String pay_name_ext; // 扩展支付名称
    public String quick_key;
    public String is_customize; // 是否默认选择
    public boolean flag = false; // 是否选择
    public String is_online;
    public String is_scan_code;
    public String is_only_scan; // 是否为只允许扫码类型
    public String pay_tip;
    public String custom_pay_type; // 是否为专用支付类型
    public String is_card_ticket_number;
    /**
     * Same type as the parent, so pay ways form a tree of any depth. It is null unless assigned,
     * so code that walks it must check for null at each level.
     */
    public ArrayList<PayWayBean> child_pay;//子支付方式
    public String is_coupon;//是否赠送券
    public String is_coupon_manage;//是否赠送券管理工具
    public String is_vip;//是否会员卡
    public int show_type = 0; // 0 不需要处理展示类型  1 展示在第一个位置

    /**
     * 会员支付方式（余额、欠款）
     */
    public String vip_pay_mode;
    /**
     * 会员储值支付密码（余额、欠款支付方式没开启时，才需要输入密码）
     */
    public String vip_pay_pwd;
}
