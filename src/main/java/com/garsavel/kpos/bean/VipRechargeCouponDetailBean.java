/*
 * Response wrapper whose data holds one coupons_give group with three count strings and items of
 * type VipPayBean.VipPayCoupons.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipRechargeCouponDetailBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public CouponsDTO coupons_give;

        public static class CouponsDTO {
            public String count;
            public String coupon_cls_count;
            public String can_select_count;
            /**
             * VipPayCoupons is an inner class of VipPayBean, so each item carries a reference to
             * an enclosing VipPayBean.
             */
            public List<VipPayBean.VipPayCoupons> items;
        }
    }
}
