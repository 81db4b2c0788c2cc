/*
 * Payment info response whose data block holds gift, exchange, quick-pay and member-code-pay flags
 * as strings.
 */
package com.garsavel.kpos.bean;

public class PayInfo {

    public String code;
    public String message;
    public PayInfoBean data;

    /**
     * Non-static inner class, so creating one directly needs an enclosing PayInfo instance.
     */
    public class PayInfoBean {
        //是否整单赠送
        public String is_whole_item_gift;

        public String is_quick_pay;
        public String coupon_pay_desc;
        public String member_code_pay;
        public String has_gift;
        public String has_exchange;

    }
}
