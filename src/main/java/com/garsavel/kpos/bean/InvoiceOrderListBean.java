/*
 * Carries one page of invoiceable orders. The outer bean wraps a DataDTO that holds paging
 * counters and a list of ListDTO rows. DataDTO and ListDTO implement Serializable, so any field
 * added to them must also be serializable, and the runtime type of the list must be too. Paging
 * values are ints, but each row's amounts and ids are Strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper. It adds only the private data field, reached through getData and setData, to
 * whatever BaseBean provides.
 */
public class InvoiceOrderListBean extends BaseBean {

    /**
     * The page payload. It is null until setData is called, so callers must check it before
     * reading the paging values or the rows.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Page-level data. current_page, total_page and total_count are primitive ints, so an unset
     * value reads as 0, not null. A caller that loops while current_page is below total_page
     * therefore sees zero pages as an empty result and stops at once.
     */
    public static class DataDTO implements Serializable {
        /**
         * current_line_id is returned as an int, while each ListDTO row exposes line_id as a
         * String. Comparing the two needs an explicit conversion, and that conversion fails on
         * non-numeric text.
         */
        private int current_line_id;
        private int current_page;
        private String is_online;
        /**
         * The rows of this page. The list is null until it is set, and it is handed out and stored
         * as the same reference, so a change made through getList also changes this page.
         */
        private List<ListDTO> list;
        private int total_count;
        private int total_page;

        public int getCurrent_line_id() {
            return current_line_id;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public String getIs_online() {
            return is_online;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setCurrent_line_id(int current_line_id) {
            this.current_line_id = current_line_id;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        /**
         * One order row. Its amounts (order_amt, sub_amount, invoiced_amount, pending_amount) are
         * Strings stored as given, and nothing in this class checks that they add up.
         */
        public static class ListDTO implements Serializable {
            private String invoiced_amount;
            private String is_light;
            private String line_id;
            private String oper_date;
            private String order_amt;
            private String order_id;
            private String pending_amount;
            private String sub_amount;
            private String vip_no;
            private String vip_show_info;
            /**
             * isSelect and no are public and have no accessors, unlike the private fields above,
             * so code writes them directly. isSelect starts false on every new row.
             */
            public boolean isSelect;
            public String no;

            public String getInvoiced_amount() {
                return invoiced_amount;
            }

            public String getIs_light() {
                return is_light;
            }

            public String getLine_id() {
                return line_id;
            }

            public String getOper_date() {
                return oper_date;
            }

            public String getOrder_amt() {
                return order_amt;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPending_amount() {
                return pending_amount;
            }

            public String getSub_amount() {
                return sub_amount;
            }

            public String getVip_no() {
                return vip_no;
            }

            public String getVip_show_info() {
                return vip_show_info;
            }

            public void setInvoiced_amount(String invoiced_amount) {
                this.invoiced_amount = invoiced_amount;
            }

            public void setIs_light(String is_light) {
                this.is_light = is_light;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public void setOper_date(String oper_date) {
                this.oper_date = oper_date;
            }

            public void setOrder_amt(String order_amt) {
                this.order_amt = order_amt;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPending_amount(String pending_amount) {
                this.pending_amount = pending_amount;
            }

            public void setSub_amount(String sub_amount) {
                this.sub_amount = sub_amount;
            }

            public void setVip_no(String vip_no) {
                this.vip_no = vip_no;
            }

            public void setVip_show_info(String vip_show_info) {
                this.vip_show_info = vip_show_info;
            }
        }
    }
}
