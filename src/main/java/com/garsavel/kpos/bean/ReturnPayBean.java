/*
 * Serializable refund-payment model: code, message and a RefundDataBean that holds amounts, store
 * and operator strings, sold items, pay ways, refund channels and nested ticket print data. Only
 * RefundChannel is a static nested class. RefundWay, PayWayInfo, ItemEntity and RefundDataBean are
 * inner classes, so Java code can create them only through an enclosing ReturnPayBean, as in
 * outer.new RefundWay(). No serialVersionUID is declared, so the default one is computed from the
 * class shape and changes when fields change.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnPayBean implements Serializable {

    public String code;
    public RefundDataBean data;
    public String message;

    public static class RefundChannel implements Serializable {

        public String is_dibs;
        public String pay_name;
        public String pay_amt;
        public String pay_balance;
        public String pay_name_ext;
        public String pay_no;
        public String pay_order;
        public String pay_src;
        public String pay_currency_info;
        public String row;

        //当前点击编辑的退款方式
        public boolean isCurrentEdit;

    }

    /**
     * Inner class: each instance keeps a hidden reference to its ReturnPayBean, and Java
     * serialization writes that outer object too.
     */
    public class RefundWay implements Serializable {
        public String is_customize;
        public String is_online;//是否在线支付
        public String is_scan_code;
        public String is_vip;
        public String pay_name;
        public String pay_no;
        public String quick_key;
        public String sort;
        public boolean flag = false;
    }


    public class PayWayInfo implements Serializable {//支付方式
        public String is_pay;
        public String org_pay_amt;
    }

    public class ItemEntity implements Serializable {
        public String amt;//总金额
        public String code;//code
        public String name;//商名
        public String org_price;//原价
        public String price;//单价
        public String promote_amt;
        public String qty;//数量
        public String row;//row
        public String sales_name;
        public String sales_no;
        public String unit;//单位
    }

    /**
     * Java serialization of this object succeeds only if every non-null referenced object is
     * serializable as well, including bill_setting, vip, the pay_ways entries and the ticket data
     * lists.
     */
    public class RefundDataBean implements Serializable {
        public String amount;//总价
        public String brh_name;//门店名称
        public String brh_no;//门店编码
        public String cancel_text;
        public String change_balance;//找零
        public String company_name;
        public String curr_amt;//总价
        public String curr_amt_notify;
        public String curr_change;
        public String current_integral;//本次积分
        public String dibs_amt;//抹分金额
        public String finished;
        public String is_refund_default_pay;//是否默认使用原订单支付方式退款
        public String is_wrap;
        public List<ItemEntity> item;
        public String line_id;
        public String mac_no;//机号
        public String message;
        public String ok;
        public String open_cash_box;//是否开钱箱
        public String oper_name;//操作员名字
        public String oper_no;//操作员编码
        public String order_id;//订单号
        public String paid_amt;//已付金额
        public String pay_remote_order;
        public String prom_amt;
        public String sale_time;//销售时间
        public String scene;
        public String sum_point;
        public String title;
        public String total_qty;//总数量
        public String is_return_re_add_cart;//是否再次加入购物车
        public String wait_amt;//待付金额
        public String vip_no;
        public String voice_broadcast;
        public String currency_code;
        public PayWayInfo pay_way_info;
        public PayBean.BillSettingBean bill_setting;//小票配置
        public VipBean vip;
        public ArrayList<PayWayBean> pay_ways;//支付方式

        /**
         * Declared as ArrayList, not List, so only an ArrayList or a subclass of it can be
         * assigned.
         */
        public ArrayList<RefundChannel> list;

        public List<List<CommonTicketDataBean>> prints;//小票
        public List<CookTicketDataBean> cook_print;
        public List<List<CommonTicketDataBean>> union_pay_print;
    }
}
