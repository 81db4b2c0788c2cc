/*
 * Holds one recharge order as strings, except vip_type, which is an int. Payment lines reuse
 * OrderDetailPaysBean, and pay_info reuses the PayInfoDTO nested in OrderQuerySaleDetailBean
 * instead of defining its own.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderQueryRechargeDetailBean {


    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String pay_order;
        public String amount;
        public String order_id;
        public String brh_no;
        public String recharge_type;
        public String curr_gift_balance;
        public String gift_amount;
        public String curr_recharge_balance;
        public List<OrderDetailPaysBean> pays;
        public String vip_no;
        public String curr_integral;
        /**
         * An int, so it reads 0 when never assigned, and that 0 looks the same as an explicit 0.
         */
        public int vip_type;
        public String mac_no;
        public String card_number;
        public String memo;
        public String curr_balance;
        public String oper_name;
        public String integral;
        public String oper_no;
        public String vip_name;

        public String can_vip_deduct;
        public String sale_time;

        public String vip_phone;
        /**
         * Typed with OrderQuerySaleDetailBean's PayInfoDTO, so any field change in that class also
         * changes the shape read here.
         */
        public List<List<OrderQuerySaleDetailBean.DataDTO.PayInfoDTO>> pay_info;

    }
}
