/*
 * Response for a member lookup whose data is a VipSearchDetailChild: profile, balances, coupon
 * summaries, refund hints and display flags, nearly all as strings. VipSearchDetailChild is a
 * static nested class, which is why VipOpenCardBean, VipIntegralDumpBean and VipSearchListBean can
 * embed it directly; a field change here alters all of those responses. VipSearchCoupons is a
 * non-static inner class, so each coupon instance holds a reference to an enclosing
 * VipSearchDetail.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 轻触会员搜索
 */
public class VipSearchDetail implements Serializable {

    public String code;
    public String message;
    public VipSearchDetailChild data;


    /**
     * Static and serializable, so instances exist without a VipSearchDetail and can be passed
     * around on their own.
     */
    public static class VipSearchDetailChild implements Serializable {
        /**
         * Display and query flags from here down are strings, so compare them as text rather than
         * as booleans.
         */
        public String is_show_top_items;
        public String is_show_vip_cash_history;
        public String show_modify;
        public String show_choose_modify_pwd;
        public String query_hq_vip_flag;
        public String query_hq_vip_msg;

        /**
         * 快捷支付的会员可使用的优惠券数据汇总
         */
        public String coupons_error_msg;
        /**
         * The element type VipSearchCoupons is an inner class, so serializing this list also
         * serializes each coupon's enclosing VipSearchDetail.
         */
        public ArrayList<VipSearchCoupons> coupons;

        /**
         * is_has_pwd	是否有支付密码 0为没有 1为有
         */
        public String is_has_pwd;

        /**
         * reset_pwd_message	忘记密码提示内容
         */
        public String reset_pwd_message;

        /**
         * 包括数据的展示，后台已经做好，客户端直接使用就可以了
         */
        public List<String> other_benefits;
        public List<String> pay_benefits;
        public List<String> pay_gifts;

        /**
         * The curr_* values are text, so totals across balance, integral or coupon counts need
         * parsing before any arithmetic.
         */
        public String curr_coupons_count;
        public String curr_e_change_amount;
        public String curr_gift_amount;
        public String curr_recharge_amount;
        public String curr_balance;
        public String curr_integral;
        /**
         * （会员充值）最近7日优惠券数量描述，“多种优惠券”或对应数量
         * （会员充值）最近7日电子卡余额描述，“多种货币”或对应数量
         * （会员充值）最近7日礼品卡余额描述，“多种货币”或对应数量
         * （会员充值）最近7日优惠券数量描述，“多种货币”或对应数量
         * （会员充值）最近7日卡金余额描述，“多种货币”或对应数量
         * （会员充值）最近7日积分描述，“多种货币”或对应数量
         */
        public String recharge_message;
        public String is_recharge;
        public String open_card_error_message;

        public String is_iccard;
        /**
         * 是否是IC卡
         *
         */
        public String if_made_card;
        /**
         * 上一月交易次数
         *
         */
        public String past_month_consume_times;

        public String refund_msg;//退卡的提示语
        public String is_support_refund_e_change;//是否支持退e卡 1是 0否

        /**
         * 可退电子卡余额
         */
        public String refund_e_balance;
        /**
         * 是否支持切换到选中的类型（上面的下拉中的某一项）
         * true：是
         * false：否
         */
        public String refund_e_change_key;

        public String refund_recharge_balance;//可退现金

        public String swipe_manual_validate_message;
        public String refund_vip;
        public String vip_refund_card_validate_message;

        public String available_credit_limit;

        /**
         * 来源
         */
        public String entranceName;

        /**
         * 会员列表的每日消费额
         */
        public String day_consume_amt;
        /**
         * 会员列表的每日消费限额，0表示没有限额
         */
        public String day_consume_quota;

        /**
         * 会员充值显示的日期
         */
        public String local_start_date;
        public String local_end_date;

        /**
         * Same name as VipPayBean.VipEntity.expiration_time; both are plain strings.
         */
        public String expiration_time;

        public String total_consume;
        public String total_integral;

        /**
         * Primitive boolean starting false, and the only non-String scalar field in this class.
         */
        public boolean is_select;//部分页面缓存轻触会员的数据

        /**
         * 会员码支付
         * 0：false
         * 1：true
         */
        public String member_code_pay;

        /**
         * month_consume_count and month_consume_times also appear under the same names on
         * VipPayBean.VipEntity.
         */
        public String month_consume_count;
        public String month_consume_times;

        /**
         * plus_type	PLUS类型
         * vipcard.plus_type,默认为0
         */
        public String plus_type;
        public String plus_name;

        /**
         * 会员姓名
         */
        public String name;
        /**
         * 放心购等级名称
         */
        public String category_name;
        /**
         * 放心购等级编号
         */
        public String category_no;
        /**
         * 卡号
         */
        public String card_number;
        /**
         * 优惠券数量
         */
        public String coupons_count;
        /**
         * 赠送金(卡金)
         */
        public String gift_balance;
        /**
         * 卡金渠道汇总字符串
         */
        public String gift_balance_add;
        /**
         * A separate string from gift_balance; nothing here keeps the two in step.
         */
        public String gift_amount;
        /**
         * e卡余额
         */
        public String e_balance;
        /**
         * e_change and e_change_balance sit beside e_balance as independent strings with no link
         * between them.
         */
        public String e_change;
        public String e_change_balance;

        /**
         * 积分
         */
        public String integral;
        /**
         * 积分渠道汇总字符串
         */
        public String integral_add;
        /**
         * 余额
         */
        public String balance;
        /**
         * A second balance string next to balance; the class does not tie them together.
         */
        public String account_balance;
        /**
         * 充值汇总字符串
         */
        public String recharge_balance;
        public String recharge_balance_add;
        /**
         * Separate from curr_recharge_amount and recharge_balance; each is its own string.
         */
        public String recharge_amount;
        /**
         * 余额渠道汇总字符串
         */
        public String balance_add;

        /**
         * PLUS到期时间描述文字
         *
         * 例如：
         * 1、过期时间类型为有限期时，为 '[PLUS]会员到期时间：日期时间 | 有效期：N天后过期'
         * 2、过期时间类型为时效性时，为 '[PLUS]会员到期时间：日期时间 | 不在PLUS会员使用期内'
         * 3、过期时间类型为无限期时，为 '[PLUS]无限期'
         */
        public String plus_expired_time_desc;
        /**
         * PLUS会员描述
         */
        public String plus_preferential;
        /**
         * 会员整体的优惠汇总文字
         */
        public String preferential;
        /**
         * 会员优惠详情
         */
        public String preferential_ext;

        /**
         * 优惠券渠道汇总字符串
         */
        public String coupon_num_add;

        /**
         * 优惠券、卡余额、e卡、积分的汇总描述（例如：多种货币）
         */
        public String sum_amt_desc;
        /**
         * 优惠券、卡余额、e卡、积分的汇总需转换的（找零）金额
         */
        public String sum_amt;
        /**
         * 优惠券URL
         */
        public String coupon_num;

        /**
         * 用户资料、OS系统没有这个字段，可能是因为直接传递的虚拟ID
         */
        public String user_id;
        /**
         * 虚拟ID
         */
        public String search_vip_no;
        /**
         * 轻触会员的手机号码（微信轻触界面）
         */
        public String telephone;
        /**
         * 分店铺编码
         */
        public String line_id;

        /**
         * OS列表过滤的值
         */
        public String is_disable;

        /**
         * A String here, but a boolean in VipInfoBean and a String again in VipPayBean.VipEntity,
         * so the same name holds different types across beans.
         */
        public String is_shopping_card;

        /**
         * vip_no and vip_name sit beside name and real_name as independent strings.
         */
        public String vip_no;
        public String vip_name;

        public String plan_name;

        public String real_name;
        /**
         * real_id_card and id_card are two separate strings.
         */
        public String real_id_card;
        public String id_card;
        public String memo;
        public String birthday;
        public String sex;


    }


    /**
     * Non-static inner class; an instance needs an enclosing VipSearchDetail, as in outer.new
     * VipSearchCoupons(), and serializes that object along with itself.
     */
    public class VipSearchCoupons implements Serializable {

        /**
         * id	卡券ID(扫码使用)
         */
        public String id;
        /**
         *  卡券类型，0：无限次卡，1：次卡，2：时效卡，3：代金券，4：礼品券（在线卡），5：赠送券，6：折扣券，7：储值券，8：满返券，9：预支储值券
         */
        public String type;
        /**
         * typeName	中文名类型
         */
        public String type_name;
        /**
         * sub_title	当前状态描述
         */
        public String sub_title;
        /**
         * image_url	存储图标地址，礼品券目前没有图标信息
         */
        public String image_url;
        /**
         *  图片类型(0:在线加载图片，1：本地)
         */
        public String image_type;
        /**
         * title	次卡、时效卡（剩余次数），代金券（金额）
         */
        public String title;
        /**
         * rate	折扣信息(折扣券显示的折扣)
         */
        public String rate;
        /**
         * [],可用门店的名称，显示使用范围，如“全部”，“部分门店”或者具体名称(有许多位置在使用)
         */
        public ArrayList<String> unavailable_reasons;
        /**
         * branch_range_desc	当前状态描述
         */
        public String branch_range_desc;
        /**
         * valid_time_desc	有效期描述，会员卡券界面显示的有效期内容，格式参见web端-营销-非会员券-列表(有许多位置在使用)
         */
        public String valid_time_desc;
        /**
         * target_amount	使用门槛，>0，表示只有满足该订单满xx金额才能使用该券（代金券），如果<=0,表示不满额也可以(代金券有此字段)
         */
        public String target_amount;
        /**
         * target_amount_desc	使用门槛，描述
         */
        public String target_amount_desc;
        /**
         * amount	当type=3时，就是抵扣的金额
         */
        public String amount;
    }

}
