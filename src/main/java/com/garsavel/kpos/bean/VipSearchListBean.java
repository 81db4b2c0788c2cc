/*
 * Paged member search response whose data holds a total count string, two display flag strings and
 * a list of VipSearchDetailChild records.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipSearchListBean {

    /**
     * code : 0
     * data : {"vips":[{"category_no":"","user_id":"","vip_no":"","card_number":"","category_name":"","integral":"","integral_add":"","is_plus":false,"search_vip_no":"","recharge_balance":"","recharge_balance_add":"","gift_amount":"","gift_balance_add":"","preferential":"","balance":"","balance_add":"","e_balance":"","e_change_balance":"","sum_amt":"","sum_amt_desc":"","name":"","sex":"","id_card":"","real_name":"","telephone":"","memo":"","birthday":"","coupon_num":"","coupon_num_add":"","preferential_ext":"","plus_expired_time":"","plus_preferential":"","is_iccard":"0","line_id":""}],"total_count":"1"}
     * message : 成功
     */

    public String code;
    public String message;
    public VipSearchList data;

    /**
     * Non-static inner class and not Serializable, unlike the records it lists; each instance
     * holds a reference to its enclosing VipSearchListBean.
     */
    public class VipSearchList {

        /**
         * total_count : 1
         */

        public String total_count;
        /**
         * 是否显示会员前二行
         */
        public String is_show_top_items_tab;
        public String vip_quick_identify;
        /**
         * Each element is the same static VipSearchDetailChild used by VipSearchDetail, so search
         * and detail responses share one field set.
         */
        public List<VipSearchDetail.VipSearchDetailChild> vips;


    }


}
