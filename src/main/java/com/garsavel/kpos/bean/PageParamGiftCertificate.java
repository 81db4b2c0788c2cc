/*
 * Serializable page parameter that pairs a member number with the gift coupons to present.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class PageParamGiftCertificate implements Serializable {
    //会员号
    public String vip_no;
    //赠送券
    public List<VipGiftCouponInfoBean> gift_coupons;
}
