/*
 * Holds one sale order: terminal name, order type and id, sale way, totals, refund and exchange
 * flags, and detail lines as GoodsDTO. Each line names its item under both item_* and good_*
 * fields and carries original and current price, quantity, units and integral values, all as
 * strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderSaleDetailBean {


    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String terminal_name;
        public String order_type;
        public String order_id;
        public String sale_way;
        public String total_amount;
        public String total_discounts;
        public String total_num;
        public String can_refund;
        public String exchange_type;
        public List<GoodsDTO> details;


        /**
         * Shares only its nested class name with OrderQuerySaleDetailBean.GoodsDTO. The field sets
         * differ (qty here, quantity there), so the two are not interchangeable.
         */
        public static class GoodsDTO {
            public String price;
            public String item_name;
            public String org_price;
            public String org_amt;
            public String unit;
            public String item_id;
            public String qty;
            public String item_type;
            public String unit_id;
            public String line_id;
            public String item_no;
            public String item_code;

            public String exchange_integral;// 兑换积分（议价规则  积分说明用到，计算总和。退货时没用。销售退货均有此字段）
            public String single_exchange_integral;//单个商品单笔成本兑换积分 (商品单位的兑换分)
            public String sum_exchange_integral;//（议价规则用到，商品总兑换积分，商品单位的兑换分*数量，销售退货使用此字段）
            /**
             * A string like the other amounts, so sums across lines need each value parsed first.
             */
            public String total_amount;

            public String discounts;//优惠金额

            public String good_name;
            public String good_type;

            public String sales_name;//销售员

        }
    }
}
