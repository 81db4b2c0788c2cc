/*
 * Models an item search reply in three levels: the outer bean keeps code, message and a DataBean;
 * DataBean holds plu, auth fields and a list of ListBean rows; each ListBean is one found item. A
 * caller walks getData, then getList, then reads each row through its getters or public fields.
 * Each row also has two primitive booleans, is_query_stock and select, which start false and are
 * read through getIs_query_stock and isSelect. Every level is Serializable, so a full result can
 * be written as a Java object stream.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodsSearchBean implements Serializable{

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean mixes private fields that have accessors (plu, list) with public ones read directly
     * (auth_type, auth_name). list is null until set, so callers must check it before iterating.
     */
    public static class DataBean implements Serializable {

        private String plu;
        public String auth_type;
        public String auth_name;
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getPlu() {
            return plu;
        }

        /**
         * Stores the given reference as is, so a later change to the caller's list shows through
         * getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPlu(String plu) {
            this.plu = plu;
        }

        /**
         * ListBean is one search row. Most fields are private Strings with a getter and setter
         * pair, while auth_name, auth_type, stock_qty, stock_info, stock_error_message and
         * item_unit are public with no accessors.
         */
        public static class ListBean implements Serializable {

            private String item_no;
            private String code;
            private String code_type;
            private String goodsStock;
            private String key;
            /**
             * These two public fields share their names with fields on DataBean but are separate,
             * so a row can hold values that differ from those of the enclosing result.
             */
            public String auth_name;
            public String auth_type;
            private String name;
            /**
             * Prices and stock are kept as text, so any comparison or sum needs a parse first,
             * which throws on null or non-numeric values.
             */
            private String org_price;
            private String sale_price;
            private String short_name;
            private String spec;
            private String item_clsno;
            private String item_clsname;
            private String item_brdno;
            private String item_brdname;
            private String item_dptno;
            private String item_dptname;
            private String is_query;
            private String reward_type;
            private String price_type;
            private String unit;
            private String fresh_type;
            private String bom_type;
            private String discount_info;
            private String qty_flag;
            private String sync_id;
            private String unit_id;
            private String status;
            private String assistant;
            private String point;
            private String row;
            @SerializedName("package")
            private String packageX;
            private String sale_status;
            private String sale_msg;

            /**
             * A primitive boolean that starts false and never holds null. It is read through
             * getIs_query_stock and written through setIs_query_stock.
             */
            private boolean is_query_stock;

            public String stock_qty;
            public String stock_info;
            public String stock_error_message;

            public String item_unit;

            private boolean select;

            public String getAssistant() {
                return assistant;
            }

            public String getBom_type() {
                return bom_type;
            }

            public String getCode() {
                return code;
            }

            public String getCode_type() {
                return code_type;
            }

            public String getDiscount_info() {
                return discount_info;
            }

            public String getFresh_type() {
                return fresh_type;
            }

            public String getGoodsStock() {
                return goodsStock;
            }

            public String getIs_query() {
                return is_query;
            }

            /**
             * Returns the primitive flag, so it never yields null; an unset flag reads as false.
             */
            public boolean getIs_query_stock() {
                return is_query_stock;
            }

            public String getItem_brdname() {
                return item_brdname;
            }

            public String getItem_brdno() {
                return item_brdno;
            }

            public String getItem_clsname() {
                return item_clsname;
            }

            public String getItem_clsno() {
                return item_clsno;
            }

            public String getItem_dptname() {
                return item_dptname;
            }

            public String getItem_dptno() {
                return item_dptno;
            }

            /**
             * item_id is declared here among the getters rather than with the other fields, but it
             * behaves the same way: private, with getItem_id and setItem_id.
             */
            private String item_id;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_no() {
                return item_no;
            }

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getOrg_price() {
                return org_price;
            }

            /**
             * Returns the value bound from the JSON key "package".
             */
            public String getPackageX() {
                return packageX;
            }

            public String getPoint() {
                return point;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getQty_flag() {
                return qty_flag;
            }

            public String getReward_type() {
                return reward_type;
            }

            public String getRow() {
                return row;
            }

            public String getSale_msg() {
                return sale_msg;
            }

            /**
             * Returns the raw sale price text with no parsing or default, so it is null when no
             * value was set.
             */
            public String getSale_price() {
                return sale_price;
            }

            public String getSale_status() {
                return sale_status;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getSpec() {
                return spec;
            }

            public String getStatus() {
                return status;
            }

            public String getSync_id() {
                return sync_id;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnit_id() {
                return unit_id;
            }

            /**
             * Reports the row's select flag, which stays false until setSelect(true) is called or
             * the field is deserialized as true.
             */
            public boolean isSelect() {
                return select;
            }

            public void setAssistant(String assistant) {
                this.assistant = assistant;
            }

            public void setBom_type(String bom_type) {
                this.bom_type = bom_type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCode_type(String code_type) {
                this.code_type = code_type;
            }

            public void setDiscount_info(String discount_info) {
                this.discount_info = discount_info;
            }

            public void setFresh_type(String fresh_type) {
                this.fresh_type = fresh_type;
            }

            public void setGoodsStock(String goodsStock) {
                this.goodsStock = goodsStock;
            }

            public void setIs_query(String is_query) {
                this.is_query = is_query;
            }

            /**
             * Sets the flag that getIs_query_stock reads.
             */
            public void setIs_query_stock(boolean is_query_stock) {
                this.is_query_stock = is_query_stock;
            }

            public void setItem_brdname(String item_brdname) {
                this.item_brdname = item_brdname;
            }

            public void setItem_brdno(String item_brdno) {
                this.item_brdno = item_brdno;
            }

            public void setItem_clsname(String item_clsname) {
                this.item_clsname = item_clsname;
            }

            public void setItem_clsno(String item_clsno) {
                this.item_clsno = item_clsno;
            }

            public void setItem_dptname(String item_dptname) {
                this.item_dptname = item_dptname;
            }

            public void setItem_dptno(String item_dptno) {
                this.item_dptno = item_dptno;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setItem_no(String item_no) {
                this.item_no = item_no;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrg_price(String org_price) {
                this.org_price = org_price;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public void setQty_flag(String qty_flag) {
                this.qty_flag = qty_flag;
            }

            public void setReward_type(String reward_type) {
                this.reward_type = reward_type;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public void setSale_msg(String sale_msg) {
                this.sale_msg = sale_msg;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            /**
             * Overwrites the select flag in place on this row object, so every holder of the same
             * row sees the change.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSync_id(String sync_id) {
                this.sync_id = sync_id;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }
        }
    }
}
