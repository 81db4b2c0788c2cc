/*
 * Holds a settlement report reply. The outer bean wraps a DataBean that carries one duty
 * settlement, a list of daily settlements, a cashier list, a cash box flag, and ticket data for
 * printing. Each settlement is a SettlementBean with header values (cashier, date, branch, POS,
 * title, type, totals). It also holds KnotSettlementBean sections for payment settlements, sales,
 * VIP charge and extra income, so one section type is reused at every level. Amounts and counts
 * stay Strings throughout, and any part may be null when it is not filled in.
 */
package com.garsavel.kpos.bean;

import java.util.ArrayList;
import java.util.List;

public class KnotBean extends BaseBean {

    /**
     * The report payload. It is null until set, and the getter returns the stored reference
     * itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Top-level report data. The private fields have accessors. open_cash_box, cook_print and
     * prints are public and are read directly.
     */
    public static class DataBean {
        /**
         * A single settlement for the current duty, unlike the daily_settlement list. Both share
         * the SettlementBean shape.
         */
        private SettlementBean duty_settlement;
        /**
         * Public String flag. It is null when unset, so compare it with a constant on the left to
         * avoid a NullPointerException.
         */
        public String open_cash_box;
        /**
         * Declared as ArrayList rather than List, so setDaily_settlement accepts only an
         * ArrayList, and the same holds for opers.
         */
        private ArrayList<SettlementBean> daily_settlement;
        /**
         * Kitchen ticket data as a list of CookTicketDataBean. It may be null or empty when there
         * is nothing to print.
         */
        public List<CookTicketDataBean> cook_print;
        /**
         * Two levels of CommonTicketDataBean lists, so consumers iterate twice. Either level may
         * be null or empty, and each needs its own check.
         */
        public List<List<CommonTicketDataBean>> prints;
        /**
         * Cashier entries returned with the report. The list is stored and returned by reference.
         */
        private ArrayList<CashierBean> opers;

        public ArrayList<SettlementBean> getDaily_settlement() {
            return daily_settlement;
        }

        public void setOpers(ArrayList<CashierBean> opers) {
            this.opers = opers;
        }

        public ArrayList<CashierBean> getOpers() {
            return opers;
        }

        public void setDaily_settlement(ArrayList<SettlementBean> daily_settlement) {
            this.daily_settlement = daily_settlement;
        }

        public SettlementBean getDuty_settlement() {
            return duty_settlement;
        }

        public void setDuty_settlement(SettlementBean duty_settlement) {
            this.duty_settlement = duty_settlement;
        }

        /**
         * One cashier entry: operator name, number and type, plus a local select flag.
         */
        public static class CashierBean {

            private String oper_name;
            private String oper_no;
            private String type;
            /**
             * Selection state with the getter isSelect. It is false for every new entry until
             * setSelect changes it.
             */
            private boolean select;

            public String getOper_name() {
                return oper_name;
            }

            public String getOper_no() {
                return oper_no;
            }

            public boolean isSelect() {
                return select;
            }

            public void setOper_name(String oper_name) {
                this.oper_name = oper_name;
            }

            public void setOper_no(String oper_no) {
                this.oper_no = oper_no;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One settlement report. settlements lists per-payment sections, while sale, vip_charge
         * and extra_income each hold one KnotSettlementBean section. Any of these may be null when
         * absent, so check each before reading its totals.
         */
        public static class SettlementBean {
            /**
             * currency_code is public with no accessor, while the other fields are private with
             * getter and setter pairs.
             */
            public String currency_code;
            private String cashier_no;
            private String cashier_name;
            private String on_date;
            private String branch_no;
            private String branch_name;
            private String print_time;
            private String pos_no;
            private String title;
            private String knot_type;
            private String total_amt;
            private String total_num;
            private List<KnotSettlementBean> settlements;

            /**
             * The settlement-level paid-in amount. Each KnotSettlementBean section also carries
             * its own pay_in_amt, and nothing here computes one from the others or keeps them
             * equal.
             */
            private String pay_in_amt;
            private KnotSettlementBean sale;
            private KnotSettlementBean vip_charge;
            private KnotSettlementBean extra_income;

            /**
             * settle_type is kept apart from knot_type. Both are free text, and this class does
             * not relate them.
             */
            private String settle_type;

            public String getBranch_name() {
                return branch_name;
            }

            public String getBranch_no() {
                return branch_no;
            }

            public String getCashier_name() {
                return cashier_name;
            }

            public String getCashier_no() {
                return cashier_no;
            }

            public KnotSettlementBean getExtra_income() {
                return extra_income;
            }

            public String getKnot_type() {
                return knot_type;
            }

            public String getOn_date() {
                return on_date;
            }

            public String getPay_in_amt() {
                return pay_in_amt;
            }

            public String getPos_no() {
                return pos_no;
            }

            public String getPrint_time() {
                return print_time;
            }

            public KnotSettlementBean getSale() {
                return sale;
            }

            public List<KnotSettlementBean> getSettlements() {
                return settlements;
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

            public KnotSettlementBean getVip_charge() {
                return vip_charge;
            }

            public void setBranch_name(String branch_name) {
                this.branch_name = branch_name;
            }

            public void setBranch_no(String branch_no) {
                this.branch_no = branch_no;
            }

            public void setCashier_name(String cashier_name) {
                this.cashier_name = cashier_name;
            }

            public void setCashier_no(String cashier_no) {
                this.cashier_no = cashier_no;
            }

            public void setExtra_income(KnotSettlementBean extra_income) {
                this.extra_income = extra_income;
            }

            public void setKnot_type(String knot_type) {
                this.knot_type = knot_type;
            }

            public void setOn_date(String on_date) {
                this.on_date = on_date;
            }

            public void setPay_in_amt(String pay_in_amt) {
                this.pay_in_amt = pay_in_amt;
            }

            public void setPos_no(String pos_no) {
                this.pos_no = pos_no;
            }

            public void setPrint_time(String print_time) {
                this.print_time = print_time;
            }

            public void setSale(KnotSettlementBean sale) {
                this.sale = sale;
            }

            public void setSettlements(List<KnotSettlementBean> settlements) {
                this.settlements = settlements;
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

            public void setVip_charge(KnotSettlementBean vip_charge) {
                this.vip_charge = vip_charge;
            }

            public String getSettle_type() {
                return settle_type;
            }

            public void setSettle_type(String settle_type) {
                this.settle_type = settle_type;
            }
        }
    }
}
