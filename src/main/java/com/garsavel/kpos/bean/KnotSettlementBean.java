/*
 * Holds one section of a settlement report: sale, return and exchange counts and amounts, totals,
 * and three lists of PaysBean payment lines for all pays, pays not paid in, and pays paid in. Each
 * PaysBean may carry a DetailBean with a summed amount, a total amount and a quantity. The credit,
 * recharge, card refund and exchange-detail fields are public with no accessors, and the rest are
 * private with getter and setter pairs. Every number is kept as a String, so readers parse and
 * null-check before adding values.
 */
package com.garsavel.kpos.bean;

import java.util.ArrayList;

public class KnotSettlementBean extends BaseBean {


    private String sale_num;
    private String sale_amt;
    private String return_num;
    private String return_amt;
    private String exchange_num;
    private String exchange_amt;
    /**
     * pays, not_pay_in_pays and pay_in_pays are filled separately. The class does not derive one
     * list from another, and it does not compute pay_in_amt from pay_in_pays.
     */
    private ArrayList<PaysBean> pays;
    private ArrayList<PaysBean> not_pay_in_pays;
    private ArrayList<PaysBean> pay_in_pays;
    private String title;
    private String total_amt;
    private String total_num;

    private String pay_in_amt;
    /**
     * Public fields read and written directly. Each amount has a matching count field, and both
     * are Strings that may be null.
     */
    public String credit_amt;
    public String credit_num;

    public String recharge_amt;
    public String recharge_num;
    public String refund_card_amt;
    public String refund_card_num;
    public String refund_e_change_amt;
    public String refund_e_change_num;
    /**
     * exchange_detail is a single String, not a list, so any structure inside it is read by the
     * caller.
     */
    public String exchange_detail;

    public String getExchange_amt() {
        return exchange_amt;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public ArrayList<PaysBean> getNot_pay_in_pays() {
        return not_pay_in_pays;
    }

    public String getPay_in_amt() {
        return pay_in_amt;
    }

    public ArrayList<PaysBean> getPay_in_pays() {
        return pay_in_pays;
    }

    public ArrayList<PaysBean> getPays() {
        return pays;
    }

    public String getReturn_amt() {
        return return_amt;
    }

    public String getReturn_num() {
        return return_num;
    }

    public String getSale_amt() {
        return sale_amt;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setExchange_amt(String exchange_amt) {
        this.exchange_amt = exchange_amt;
    }

    public void setExchange_num(String exchange_num) {
        this.exchange_num = exchange_num;
    }

    public void setNot_pay_in_pays(ArrayList<PaysBean> not_pay_in_pays) {
        this.not_pay_in_pays = not_pay_in_pays;
    }

    public void setPay_in_amt(String pay_in_amt) {
        this.pay_in_amt = pay_in_amt;
    }

    public void setPay_in_pays(ArrayList<PaysBean> pay_in_pays) {
        this.pay_in_pays = pay_in_pays;
    }

    public void setPays(ArrayList<PaysBean> pays) {
        this.pays = pays;
    }

    public void setReturn_amt(String return_amt) {
        this.return_amt = return_amt;
    }

    public void setReturn_num(String return_num) {
        this.return_num = return_num;
    }

    public void setSale_amt(String sale_amt) {
        this.sale_amt = sale_amt;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * One payment method line with its number, name and amount, plus an optional detail that is
     * null when absent.
     */
    public static class PaysBean {
        private DetailBean detail;
        private String pay_amt;
        private String pay_name;
        private String pay_no;
        /**
         * Public status and detail-visibility flags as Strings, with no accessors. is_show_detail
         * sits beside detail, but nothing here makes one depend on the other.
         */
        public String stauts; //状态
        public String is_show_detail; //是否显示明细

        public DetailBean getDetail() {
            return detail;
        }

        public String getPay_amt() {
            return pay_amt;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_no() {
            return pay_no;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setPay_amt(String pay_amt) {
            this.pay_amt = pay_amt;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        /**
         * Detail totals for one payment line. sum_amt and total_amt are separate values, and this
         * class does not relate them.
         */
        public static class DetailBean {
            private String sum_amt;
            private String total_amt;
            private String total_qty;

            public String getSum_amt() {
                return sum_amt;
            }

            public String getTotal_amt() {
                return total_amt;
            }

            public String getTotal_qty() {
                return total_qty;
            }

            public void setSum_amt(String sum_amt) {
                this.sum_amt = sum_amt;
            }

            public void setTotal_amt(String total_amt) {
                this.total_amt = total_amt;
            }

            public void setTotal_qty(String total_qty) {
                this.total_qty = total_qty;
            }
        }
    }
}
