/*
 * Response for a member payment step: a code, a message and a VipPayChild payload nesting member
 * details (VipEntity), payment methods (PaysEntity), payment result rows (VipPayList) and coupon
 * entries (VipPayCoupons). Every nested class is a non-static inner class, so each instance keeps
 * a hidden reference to an enclosing VipPayBean, and serializing one also serializes that
 * enclosing object. VipPayCoupons is reused by VipRechargeCouponDetailBean, so a change to it
 * reaches that response too.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class VipPayBean implements Serializable {

    public String code;
    public String message;
    public VipPayChild data;


    /**
     * Amounts such as curr_amt, paid_amt, wait_amt and total_amt are strings, so any sum or
     * comparison needs parsing first.
     */
    public class VipPayChild implements Serializable {
        public ArrayList<VipPayCoupons> coupons;
        public VipEntity vip;
        public ArrayList<PaysEntity> pays;
        public String curr_amt;
        /**
         * is_show_recharge
         * 0：不推荐充值
         * 1：推荐充值
         */
        public String is_show_recharge;
        public String recharge_tip;
        public String can_delete_coupon;
        /**
         * Same element type as coupons; VipEntity carries its own coupons and unavailable_coupons
         * lists as well.
         */
        public ArrayList<VipPayCoupons> unavailable_coupons;
        public String paid_amt;

        public String total_qty; // 前台传入的商品数量
        public String finished; // 是否完成支付 为1表示支付完成
        public String message; // 提示消息
        public String ok; // 表示流程跳转到那个页面
        public String discount_sum_amt; // 支付后的积分
        public ArrayList<VipPayList> list;
        public String title; // 支付结算的弹窗标题  支付前是"请支付" 支付后是"支付完成"
        /**
         * other_pays and other_balance_pays reuse PaysEntity, the same type as pays.
         */
        public ArrayList<PaysEntity> other_pays; // 支持的支付方式
        public String wait_amt; // 还需支付金额
        public String total_amt; // 前台传入的金额
        public String order_id; // 当前多单
        public String spec_sum_amt;

        public ArrayList<PaysEntity> other_balance_pays;
        public String vip_no;
        @SerializedName("default")
        public String defaultX;
        public String prom_amt;
        public String disable_reasons;
        public String dibs_amt;

        public String sum_amt;
        public String operate; // 操作流程类型
        /**
         * Untyped elements: with Gson they come out as maps, lists, strings, numbers or booleans,
         * so readers must check and cast each one.
         */
        public ArrayList<Object> item; // 明细
        public String cancel_text; // 提示
        public String coupon_count; // 优惠券数量
        /**
         * Separate from the outer VipPayBean.code of the same name; reach it as data.code.
         */
        public String code; // 返回状态码
        public DualScreenDTO dual_screen;
        public String vip_cls_no; // 用户类型
        public String integral_deduction_rule;

    }

    /**
     * One payment line; every field is a string, pay_currency_info included.
     */
    public class VipPayList implements Serializable {
        public String pay_src; // 对应的模块
        public String pay_amt; // 对应的支付金额
        public String row; // 支付方式的唯一标识
        public String pay_name_ext; // 支付的另一标题
        public String pay_name; // 对应的支付方式的名称
        /**
         * 做消费打印使用
         * 支付方式拼接与支付的金额，用空格分隔开
         * 例如：现金:4 微信:3.97
         */
        public String pay_order;
        /**
         * 支付金额对应的支付详情
         * 有可能为null
         */
        public String pay_currency_info;
    }


    /**
     * One payment method. org_Amt and err_notify start as empty strings rather than null, and
     * select is a primitive that starts false; every other field is null until filled.
     */
    public class PaysEntity implements Serializable {
        public String pay_no;
        public String pay_name;
        public String pay_amt;
        public String disable;
        public String org_Amt = "";
        public String err_notify = "";
        public boolean select; // 是否选中
        public String is_dibs; //  是否可以定金
        public String pay_title;
        public String is_open; //  是否开启(这里是关闭状态才有值)
        public String can_edit; // 是否可以编辑()
        public String pay_desc;
        public String pay_balance; // 交易成功返回余额
        public String pay_balance_desc; // 提示
        public String scan_card_msg;
        public String row;

        /**
         * 该微信/支付宝/银行卡支付的交易笔数
         */
        public String count;
    }

    /**
     * Flags such as is_has_pwd, vip_pay_pwd and member_code_pay are digit strings, not numbers or
     * booleans, so compare them as text.
     */
    public class VipEntity implements Serializable {
        public String name;
        public String card_number;
        public String category_no;
        public String category_name;
        public String telephone;
        public String e_change;
        public String gift_balance;
        public String recharge_balance;
        public String account_balance;
        public String plus_preferential;
        public String preferential;
        public String plus_name;
        public String integral;
        public String integral_deduction_rule_red;
        public String integral_deduction_rule;
        public String day_consume_quota;
        public String day_consume_amt;
        public String expiration_time;

        public String integral_rule;
        /**
         * is_has_pwd	是否有支付密码 0为没有 1为有
         */
        public String is_has_pwd;

        /**
         * 1：放心购会员
         * 0：普通会员
         */
        public String is_shopping_card;

        /**
         * PLUS会员ID，如果PLUS会员ID为0则说明不是PLUS会员
         */
        public String plus_type;

        /**
         * show_choose_modify_pwd
         * 是否显示选择密码输入框 0:False; 1:True
         */
        public String show_choose_modify_pwd;

        /**
         * reset_pwd_message	忘记密码提示内容
         */
        public String reset_pwd_message;

        /**
         * vip_pay_pwd	0：关闭；
         * 1：开启，需要在开启设备指纹后使用(默认是开启)；
         * 2：开启，无设备限制(旧版本使用，旧版本未考虑密码等级问题)；
         * 3：开启，且区分密码支付等级；需要在开启设备指纹后使用(新版本使用)
         */
        public String vip_pay_pwd;

        /**
         * 标识是否显示“会员码结算”的按钮
         * 0：false
         * 1：true
         */
        public String member_code_pay;

        public String month_consume_count;
        public String month_consume_times;

        public String user_id;
        public String vip_no;
        /**
         * coupons, unavailable_coupons, gift_cards and sell_coupons all reuse VipPayCoupons;
         * coupons and gift_cards each sit next to their own error message string.
         */
        public ArrayList<VipPayCoupons> coupons;
        public String coupons_error_msg;
        public ArrayList<VipPayCoupons> unavailable_coupons;
        public String coupon_index;
        public ArrayList<VipPayCoupons> gift_cards;
        public String gift_cards_error_msg;

        /**
         * 已选中的礼品卡标签
         * 1：当前可用
         * 2：不可用
         * 3：会员卡
         */
        public String selected_gift_card_tab;
        public ArrayList<VipPayCoupons> sell_coupons;

    }

    /**
     * One card or coupon entry. Fields from id to inner_is_selected are mostly text, while isFocus
     * and status are primitive booleans starting false and useType starts as "0".
     */
    public class VipPayCoupons implements Serializable {
        public String id;
        /**
         *  卡劵类型，0：无限次卡，1：次卡，2：时效卡，3：代金券，4：礼品券，5：赠送券，6：折扣券，7：储值券，8：满返券，9：预支储值券
         */
        public String type;
        public String title;
        public String num;
        public String rate;
        /**
         * 抵扣金额，代金券只有此字段有值
         */
        public String amount;
        /**
         * 最低消费，代金券只有此字段有值
         */
        public String target_amount;
        public String is_valid;
        /**
         * A list of reason strings, separate from the single string disable_reasons on
         * VipPayChild.
         */
        public ArrayList<String> unavailable_reasons;

        //非礼品卡使用
        public String sub_title;//当前状态描述
        public String image_url;//存储图标地址，礼品券目前没有图标信息
        public String image_type;//1:虚拟的数据，本地读取其他：在线加载
        public String type_name;//券类型名称
        public String less_customer_desc;//最少剩余次数
        public String discount_setting;//打折的折扣
        public String branch_range_desc;//门店范围，可用门店的描述，如“全部”，“部分门店”或者具体名称
        /**
         * 使用门槛，>0，表示只有满足该订单满xx金额才能使用该券（代金券），如果<=0,表示不满额也可以(代金券有此字段)
         */
        public String target_amount_desc;
        /**
         * 有效期描述，会员卡券界面显示的有效期内容，格式参见web端-营销-非会员券-列表
         */
        public String valid_time_desc;
        /**
         * 到期时间
         */
        public String expire_date;


        //礼品卡
        public String card_no;//卡号


        /**
         * is_selected	是否被选中（根据最初接口数据请求，判断是否已使用）
         */
        public String is_selected;
        /**
         * status	前端按钮状态0：未选，1：选中
         */
        public boolean isFocus = false;
        /**
         * Starts false and is held apart from the String is_selected, so the two are separate
         * values.
         */
        public boolean status = false;

        /**
         * Starts as "0" rather than null on every new coupon object.
         */
        public String useType = "0";
        /**
         * 扫券 再次扫描 为1时
         */
        public String checked;

        /**
         * 优惠券选中，但未被使用
         */
        public String inner_is_selected;
    }

}
