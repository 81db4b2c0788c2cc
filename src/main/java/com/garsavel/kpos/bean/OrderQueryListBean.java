/*
 * Holds one page of an order list query under BaseBean. DataDTO carries paging state, with
 * current_page and total_page as ints and total_count and current_line_id as strings. It also
 * holds the is_online and is_sync strings and a list of ListDTO orders. Most fields are private
 * behind getters and setters, but is_online, can_vip_deduct and print_invoice_msg are public
 * fields with no accessors, so callers read those directly.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderQueryListBean extends BaseBean {

    /**
     * Private and without an initializer, so getData returns null until setData is called.
     */
    private DataDTO data;

    /**
     * Returns the stored DataDTO reference itself, not a copy.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String current_line_id;
        /**
         * The ints default to 0, so a fresh object has current_page 0 and total_page 0, and a
         * check such as current_page < total_page is false (0 < 0).
         */
        private int current_page;
        /**
         * Public and without accessors, unlike its neighbours, so it is read and written directly.
         */
        public String is_online;
        private String is_sync;
        private List<ListDTO> list;
        /**
         * Kept as a string while total_page is an int, so numeric use of the count needs parsing
         * first.
         */
        private String total_count;
        private int total_page;

        public String getCurrent_line_id() {
            return current_line_id;
        }

        public void setCurrent_line_id(String current_line_id) {
            this.current_line_id = current_line_id;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public String getIs_sync() {
            return is_sync;
        }

        public void setIs_sync(String is_sync) {
            this.is_sync = is_sync;
        }

        /**
         * Returns the stored list reference, so changes made through the returned list change this
         * object's list.
         */
        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to it show
         * here.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        /**
         * One order row. The fields with accessors are private, and can_vip_deduct and
         * print_invoice_msg are public.
         */
        public static class ListDTO {

            private String line_id;
            private String order_id;
            private String order_amt;
            private String order_type;
            private String trans_flag;
            private String oper_date;
            private String vip_no;
            private String vip_show_info;
            private String order_type_name;
            private String is_light;
            private String can_refund;
            /**
             * These two have no getters or setters, so code reads them directly on the ListDTO.
             */
            public String can_vip_deduct;
            public String print_invoice_msg;

            /**
             * Each accessor passes its value through unchanged, so a null stored means a null
             * returned.
             */
            public String getLine_id() {
                return line_id;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_amt() {
                return order_amt;
            }

            public void setOrder_amt(String order_amt) {
                this.order_amt = order_amt;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getTrans_flag() {
                return trans_flag;
            }

            public void setTrans_flag(String trans_flag) {
                this.trans_flag = trans_flag;
            }

            public String getOper_date() {
                return oper_date;
            }

            public void setOper_date(String oper_date) {
                this.oper_date = oper_date;
            }

            public String getVip_no() {
                return vip_no;
            }

            public void setVip_no(String vip_no) {
                this.vip_no = vip_no;
            }

            public String getVip_show_info() {
                return vip_show_info;
            }

            public void setVip_show_info(String vip_show_info) {
                this.vip_show_info = vip_show_info;
            }

            public String getOrder_type_name() {
                return order_type_name;
            }

            public void setOrder_type_name(String order_type_name) {
                this.order_type_name = order_type_name;
            }

            public String getIs_light() {
                return is_light;
            }

            public void setIs_light(String is_light) {
                this.is_light = is_light;
            }

            public String getCan_refund() {
                return can_refund;
            }

            public void setCan_refund(String can_refund) {
                this.can_refund = can_refund;
            }
        }
    }
}
