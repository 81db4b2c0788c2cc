/*
 * Carries shopping-cart state: the outer bean wraps one DataBean holding totals, paging values,
 * cart lines as ShopCartGoodBean items, optional member data in VipData and a PreviousInfo
 * summary. Quantities, amounts, dates and page numbers are all Strings, so any arithmetic or
 * comparison needs parsing with null handling. Most DataBean fields are private with a getter and
 * setter pair. A few are public with no accessor, and item_stock_message is both public and
 * reachable through its pair.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCartBean extends BaseBean {

    /**
     * Null until set. getData returns the same reference, so edits made through it change this
     * bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared without static, so each instance is tied to an enclosing ShopCartBean. Code that
     * creates one must write outerBean.new VipData(), unlike the static DataBean and PreviousInfo.
     */
    public class VipData implements Serializable {

        /**
         * The masked values vip_no_mask, telephone_mask and name_mask sit beside the plain vip_no,
         * telephone and name as separate strings; nothing here derives one from the other.
         */
        public String vip_no_mask;
        public String vip_no;
        public String e_change;
        public String is_quick_pay;
        public String vip_other_desc;
        public String name;
        public String balance;
        public String store_balance;
        public String integral;
        public String coupon_num;
        public String telephone;
        public String telephone_mask;
        public String name_mask;
        public String input_str;
        public String member_code_pay;
        public String category_name;
        public String category_no;
        public List<VipShowBean> show;
    }

    /**
     * Static, so it can be created without a ShopCartBean instance. previous_info, list and
     * total_weight are declared between the methods but behave like the other fields, since Java
     * lets a getter appear above its field.
     */
    public static class DataBean implements Serializable {
        public DualScreenDTO dual_screen;
        public VipData vip;
        public String is_show_total_promote_amt;//是否显示整单优惠
        public String item_stock_message;//是否显示库存数量 Y:显示,N:不显示（快速收银接口终端设置都返回该参数）
        private String hang_count;
        public String hang_can_exit_pos;
        public String pos_must_input_saleman;
        public String is_show_gift_card;
        /**
         * Starts as the empty string, so reading it before any assignment gives "" rather than
         * null. A direct assignment, or a mapper writing an explicit null, can still replace it.
         */
        public String show_gift_card_quick_key = "";
        private String total_amount;
        private String total_promote_amt;
        private String total_qty;
        private String trade_date;
        public List<TmpOrdersBean> tmp_orders;
        private String sale_way;
        private String total_qty_mode;
        private String item_rows;
        private String title;
        private String sub_title;
        /**
         * row_current, page_count and page_current are text. Compare them as numbers only after
         * parsing, because as text "10" sorts before "9".
         */
        private String row_current;
        private String has_preset_item;
        private String is_preset_item_refresh;
        /**
         * A single String, separate from the typed list of cart lines that getList returns.
         */
        private String itemlist;
        private String page_count;
        private String page_current;
        public List<OperateMenuInfoBean> hot_menu_list;
        private String previous_amt_mode;

        public String getIs_preset_item_refresh() {
            return is_preset_item_refresh;
        }

        public String getItemlist() {
            return itemlist;
        }

        public String getPage_count() {
            return page_count;
        }

        public String getPage_current() {
            return page_current;
        }

        public String getHas_preset_item() {
            return has_preset_item;
        }

        public String getRow_current() {
            return row_current;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        private PreviousInfo previous_info;
        /**
         * Cart lines, null until set. getList hands back this same list, so adding or removing
         * entries through it edits the cart held here.
         */
        private List<ShopCartGoodBean> list;

        public String getHang_count() {
            return hang_count;
        }

        public String getItem_rows() {
            return item_rows;
        }

        public String getItem_stock_message() {
            return item_stock_message;
        }

        public PreviousInfo getPrevious_info() {
            return previous_info;
        }

        public String getTotal_promote_amt() {
            return total_promote_amt;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getPrevious_amt_mode() {
            return previous_amt_mode;
        }

        public void setPrevious_amt_mode(String previous_amt_mode) {
            this.previous_amt_mode = previous_amt_mode;
        }

        public String getSale_way() {
            return sale_way;
        }

        public String getTotal_qty() {
            return total_qty;
        }

        public String getTrade_date() {
            return trade_date;
        }

        public String getTotal_qty_mode() {
            return total_qty_mode;
        }

        public String getTotal_weight() {
            return total_weight;
        }

        private String total_weight;

        public List<ShopCartGoodBean> getList() {
            return list;
        }

        public void setHang_count(String hang_count) {
            this.hang_count = hang_count;
        }

        public void setItem_rows(String item_rows) {
            this.item_rows = item_rows;
        }

        public void setItem_stock_message(String item_stock_message) {
            this.item_stock_message = item_stock_message;
        }

        public void setPrevious_info(PreviousInfo previous_info) {
            this.previous_info = previous_info;
        }

        public void setList(List<ShopCartGoodBean> list) {
            this.list = list;
        }

        public void setSale_way(String sale_way) {
            this.sale_way = sale_way;
        }

        public void setTotal_qty(String total_qty) {
            this.total_qty = total_qty;
        }

        public void setTrade_date(String trade_date) {
            this.trade_date = trade_date;
        }

        public void setTotal_qty_mode(String total_qty_mode) {
            this.total_qty_mode = total_qty_mode;
        }

        public void setTotal_weight(String total_weight) {
            this.total_weight = total_weight;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setRow_current(String row_current) {
            this.row_current = row_current;
        }

        public void setPage_count(String page_count) {
            this.page_count = page_count;
        }

        public void setPage_current(String page_current) {
            this.page_current = page_current;
        }

        public void setHas_preset_item(String has_preset_item) {
            this.has_preset_item = has_preset_item;
        }

        public void setIs_preset_item_refresh(String is_preset_item_refresh) {
            this.is_preset_item_refresh = is_preset_item_refresh;
        }

        public void setItemlist(String itemlist) {
            this.itemlist = itemlist;
        }

        /**
         * Assigns without this because the parameter is named totalAmount. If the parameter were
         * renamed to total_amount, the line would assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setTotal_amount(String totalAmount) {
            total_amount = totalAmount;
        }

        public void setTotal_promote_amt(String total_promote_amt) {
            this.total_promote_amt = total_promote_amt;
        }

        /**
         * Static summary of the previous sale, kept apart from the cart's own totals. Its
         * total_qty and sale_way are separate from the DataBean fields of the same names.
         * dibs_currency is public with no accessor, and the other fields use getters and setters.
         */
        public static class PreviousInfo implements Serializable {

            public String dibs_currency;
            private String total_qty;
            private String sum_amt;
            private String dibs_amt;
            private String total_amt;
            private String sale_way;

            public String getTotal_qty() {
                return total_qty;
            }

            public String getSum_amt() {
                return sum_amt;
            }

            public String getDibs_amt() {
                return dibs_amt;
            }

            public String getTotal_amt() {
                return total_amt;
            }

            public String getSale_way() {
                return sale_way;
            }

            /**
             * As in setTotal_amount, this is not needed because the parameter name differs from
             * the field name.
             */
            public void setTotal_qty(String totalQty) {
                total_qty = totalQty;
            }

            public void setSum_amt(String sumAmt) {
                sum_amt = sumAmt;
            }

            public void setDibs_amt(String dibsAmt) {
                dibs_amt = dibsAmt;
            }

            public void setTotal_amt(String totalAmt) {
                total_amt = totalAmt;
            }

            public void setSale_way(String saleWay) {
                sale_way = saleWay;
            }
        }

    }


}
