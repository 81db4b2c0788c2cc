/*
 * Response wrapper whose data holds a total coupon amount as text plus a list of
 * VipGiftCouponInfoBean entries; unlike those entries, this class is not Serializable.
 */
package com.garsavel.kpos.bean;

import java.util.List;

/**
 * code : 0
 * data : {"coupon_amt":"548.00","coupon_list":[{"amount":"200","amt":"200","code":"1020-1015-0316","line_id":"404","type_name":"礼品卡","usable_end_time":"2021-01-01"}]}
 * message :
 */

public class VipGiftCouponBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String coupon_amt;
        public List<VipGiftCouponInfoBean> coupon_list;
    }
}
