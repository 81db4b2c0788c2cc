/*
 * Response for a plan's details: plan fields, three gift groups, a rule object and two give
 * strings. All nested classes are static. ItemsDTO is the one item type shared by
 * FirstGiveDTO.CouponsDTO, DateGiveDTO.CouponsDTOX and CouponsGiveDTO, so a change to it affects
 * all three groups.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipTicketDetailBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public String plan_id;
        public String amount;
        public String give_amount;
        public String plan_name;
        /**
         * The three groups wrap items differently: first_give nests count and items inside
         * CouponsDTO, date_give nests them inside CouponsDTOX, and coupons_give holds them
         * directly next to its own counts.
         */
        public FirstGiveDTO first_give;
        public DateGiveDTO date_give;
        public CouponsGiveDTO coupons_give;
        /**
         * 会员等级
         */
        public SuperVipDTO rule;

        public String give_grow;
        public String give_integral;


        public static class FirstGiveDTO {
            public String amount;
            public CouponsDTO coupons;

            /**
             * Separate from DataDTO.give_amount; the two are independent strings.
             */
            public String give_amount;

            public static class CouponsDTO {
                /**
                 * type : 8
                 * type_name :
                 * title :
                 * rate :
                 * amount :
                 * useable_end_time :
                 * valid_time_desc :
                 */

                public String count;
                public List<ItemsDTO> items;

            }


        }

        public static class DateGiveDTO {
            /**
             * type : 1
             * give_amount : 200
             */
            public CouponsDTOX coupons;

            public String dates;
            public String give_amount;
            /**
             * An int unlike every other field here, so it starts at 0 and cannot hold text.
             */
            public int type;

            /**
             * Same shape as FirstGiveDTO.CouponsDTO but declared separately; edit both if they are
             * to stay alike.
             */
            public static class CouponsDTOX {
                public String count;
                public List<ItemsDTO> items;

            }
        }

        public static class CouponsGiveDTO {
            public String coupon_cls_count;//券的种类个数
            public String count;//券的个数
            public String can_select_count;//可选个数
            public List<ItemsDTO> items;


        }

        public static class SuperVipDTO {
            /**
             * org_price : 4876
             * price
             * name : 超级会员
             * sum_amt_desc : 折算49.28元
             * duration : 12个月
             * memo : 购买放心购超级会员，关注公众号绑定放心购超级会员。享受放心购超级会员特权
             * type : 4
             */

            public String org_price;
            public String price;
            public String price_per_day; // 每天中需要的费用
            public String name;
            public String sum_amt_desc;
            public String duration;
            public String memo;
            public String type;
            public String is_disable;

            /**
             * Three string lists; the gift list is named gifts here while VipSearchDetailChild
             * calls its list pay_gifts.
             */
            public List<String> pay_benefits;
            public List<String> other_benefits;
            public List<String> gifts;
        }

        /**
         * Shared item type; every field is a String, including less_customer, whose sample value
         * -1 is therefore text.
         */
        public static class ItemsDTO {
            /**
             * amount :
             * less_customer : -1
             * type : 8
             * type_name :
             * title :
             * rate :
             * valid_time_desc :
             */

            public String amount;
            public String less_customer;
            /**
             * 是否为永久有效
             */
            public String less_customer_desc;

            /**
             * 详情用到的
             */
            public String id;
            public String sub_title;
            public String logo;

            public String rate;
            /**
             * 适用店铺描述 类似0108-9248-2682
             */
            public String apply_stores;
            /**
             * 详情用到的
             * 适用店铺描述 具体的字符串
             */
            public String apply_stores_desc;
            /**
             * The useable_* spelling differs from usable_end_time in VipGiftCouponInfoBean, so the
             * two beans hold differently named values.
             */
            public String useable_begin_time;
            public String useable_end_time;
            /**
             * 有效期描述
             */
            public String valid_time_desc;
            /**
             * 是否为FIXED有效期
             */
            public String useable_type;
            public String fixed_begin_time;
            public String fixed_term;
            public String type;
            public String title;
            public String type_name;
            public String
                    num;
        }

    }
}
