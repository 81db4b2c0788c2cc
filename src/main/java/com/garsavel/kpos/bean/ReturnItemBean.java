/*
 * Holds the data of a return-item response: BaseBean plus a DataBean that carries the current
 * order line, the order's detail info with its curr_details and details lists, the return reasons,
 * a return mode and a first match index. Every value is a String except the lists, the nested
 * objects and the select flags. The @SerializedName import shows the class is mapped with Gson.
 * Gson sets and reads the private fields directly rather than through the getters and setters, so
 * JSON keys follow the field names or their annotations. Keys missing from the JSON leave fields
 * null, or false for booleans.
 */
package com.garsavel.kpos.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReturnItemBean extends BaseBean {

    /**
     * Null when the JSON carries no data key, so callers must check getData() before reaching the
     * nested objects.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, not a copy, so edits made through it change this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it and its own nested types can be created without a ReturnItemBean
     * instance.
     */
    public static class DataBean {

        /**
         * Kept as text; OrderDetailInfoBean has a field of the same name, and setting one never
         * changes the other.
         */
        private String first_match_index;
        /**
         * A single line object, separate from the curr_details list inside order_detail_info; it
         * stays null when absent.
         */
        private OrderCurrDetailBean order_curr_detail;
        private OrderDetailInfoBean order_detail_info;
        /**
         * Null rather than empty when the reasons key is missing, so iterating needs a null check
         * first.
         */
        private List<ReasonsBean> reasons;
        /**
         * String value; a JSON number here still arrives as text, for example 2 reads as "2".
         */
        private String return_mode;

        public String getFirst_match_index() {
            return first_match_index;
        }

        public OrderCurrDetailBean getOrder_curr_detail() {
            return order_curr_detail;
        }

        /**
         * Returns the nested object as stored; null when order_detail_info was missing, so chained
         * calls need a check.
         */
        public OrderDetailInfoBean getOrder_detail_info() {
            return order_detail_info;
        }

        public List<ReasonsBean> getReasons() {
            return reasons;
        }

        public String getReturn_mode() {
            return return_mode;
        }

        public void setFirst_match_index(String first_match_index) {
            this.first_match_index = first_match_index;
        }

        public void setOrder_curr_detail(OrderCurrDetailBean order_curr_detail) {
            this.order_curr_detail = order_curr_detail;
        }

        public void setOrder_detail_info(OrderDetailInfoBean order_detail_info) {
            this.order_detail_info = order_detail_info;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show up through
         * getReasons().
         */
        public void setReasons(List<ReasonsBean> reasons) {
            this.reasons = reasons;
        }

        public void setReturn_mode(String return_mode) {
            this.return_mode = return_mode;
        }


        /**
         * One return reason; is_default and is_disabled are strings, so their values have to be
         * compared as text, not as booleans.
         */
        public static class ReasonsBean {

            private String id;
            private String is_default;
            private String is_disabled;


            private String name;
            /**
             * Primitive boolean: false when the JSON lacks a select key, and since it is not
             * transient Gson also writes it out on serialization.
             */
            private boolean select;


            public String getId() {
                return id;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getIs_disabled() {
                return is_disabled;
            }

            public String getName() {
                return name;
            }

            /**
             * Boolean accessor named isSelect, so it pairs with setSelect as a bean property named
             * select.
             */
            public boolean isSelect() {
                return select;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public void setIs_disabled(String is_disabled) {
                this.is_disabled = is_disabled;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * One order line with original values (org_amt, org_price, org_qty) next to current ones
         * (amt, price, qty), all as text; a JSON number such as 2.5 for qty arrives as "2.5" and
         * must be parsed before any arithmetic.
         */
        public static class OrderCurrDetailBean {

            private String amt;
            /**
             * The annotation binds the JSON key code to codeX, so the field can be renamed safely
             * only while the annotation stays.
             */
            @SerializedName("code")
            private String codeX;
            private String is_item_gift;
            private String item_id;
            private String name;
            private String org_amt;
            private String org_price;
            private String org_qty;
            private String price;
            private String qty;
            private String qty_flag;
            private String reason;
            private String spec;

            /**
             * Capitalised name: under Gson's default naming this matches a JSON key spelled Unit,
             * not unit, unlike the unit fields of CurrDetailsBean and DetailsBean.
             */
            private String Unit;
            /**
             * Public with no accessor, so callers read and write it directly; Gson maps it to the
             * key is_default_max_qty.
             */
            public String is_default_max_qty;

            public String getAmt() {
                return amt;
            }

            /**
             * Returns the value bound from the JSON code key, not from a key named codeX.
             */
            public String getCodeX() {
                return codeX;
            }

            public String getIs_item_gift() {
                return is_item_gift;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getName() {
                return name;
            }

            public String getOrg_amt() {
                return org_amt;
            }

            public String getOrg_price() {
                return org_price;
            }

            public String getOrg_qty() {
                return org_qty;
            }

            public String getPrice() {
                return price;
            }

            public String getQty() {
                return qty;
            }

            public String getQty_flag() {
                return qty_flag;
            }

            public String getReason() {
                return reason;
            }

            public String getSpec() {
                return spec;
            }

            /**
             * Reads the capitalised Unit field, so it returns null when the JSON only had a
             * lower-case unit key.
             */
            public String getUnit() {
                return Unit;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setIs_item_gift(String is_item_gift) {
                this.is_item_gift = is_item_gift;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrg_amt(String org_amt) {
                this.org_amt = org_amt;
            }

            public void setOrg_price(String org_price) {
                this.org_price = org_price;
            }

            public void setOrg_qty(String org_qty) {
                this.org_qty = org_qty;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setQty_flag(String qty_flag) {
                this.qty_flag = qty_flag;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            /**
             * Writes the capitalised field, which is what Gson emits under the key Unit.
             */
            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }

        /**
         * Order-level totals and status as text, plus two line lists: curr_details with price,
         * reason and select per line, and details with per-line flags such as can_add, can_reduce
         * and is_match.
         */
        public static class OrderDetailInfoBean {

            private String first_match_index;
            private String first_match_line_id;
            private String order_id;
            private String return_status;
            private String return_total_amt;
            private String total_amt;
            private String total_qty;
            private List<CurrDetailsBean> curr_details;
            private List<DetailsBean> details;

            /**
             * Returns the live list, so adding or removing items through it changes this bean;
             * null when the JSON had no curr_details.
             */
            public List<CurrDetailsBean> getCurr_details() {
                return curr_details;
            }

            /**
             * Like getCurr_details, this returns the stored list itself, or null when details was
             * absent.
             */
            public List<DetailsBean> getDetails() {
                return details;
            }

            public String getFirst_match_index() {
                return first_match_index;
            }

            public String getFirst_match_line_id() {
                return first_match_line_id;
            }

            /**
             * Order id kept as text, so leading zeros or long digit runs survive unchanged.
             */
            public String getOrder_id() {
                return order_id;
            }

            public String getReturn_status() {
                return return_status;
            }

            public String getReturn_total_amt() {
                return return_total_amt;
            }

            public String getTotal_amt() {
                return total_amt;
            }

            /**
             * Text total; a JSON number such as 3 arrives as "3", so summing needs parsing.
             */
            public String getTotal_qty() {
                return total_qty;
            }

            /**
             * Stores the given list by reference; no copy is made, so the caller and this bean
             * share it.
             */
            public void setCurr_details(List<CurrDetailsBean> curr_details) {
                this.curr_details = curr_details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            public void setFirst_match_index(String first_match_index) {
                this.first_match_index = first_match_index;
            }

            public void setFirst_match_line_id(String first_match_line_id) {
                this.first_match_line_id = first_match_line_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public void setReturn_total_amt(String return_total_amt) {
                this.return_total_amt = return_total_amt;
            }

            public void setTotal_amt(String total_amt) {
                this.total_amt = total_amt;
            }

            public void setTotal_qty(String total_qty) {
                this.total_qty = total_qty;
            }

            /**
             * A priced line identified by line_id; like OrderCurrDetailBean it maps the JSON code
             * key to codeX, but its unit field is lower-case and it adds a boolean select.
             */
            public static class CurrDetailsBean {

                private String amt;
                /**
                 * Same binding as in OrderCurrDetailBean, from the JSON key code to codeX.
                 */
                @SerializedName("code")
                private String codeX;
                private String is_item_gift;
                private String item_id;
                private String line_id;
                private String name;
                private String org_price;
                private String price;
                private String qty;
                private String reason;
                private String spec;
                /**
                 * Lower-case here, so it binds to the key unit, while OrderCurrDetailBean's Unit
                 * binds to Unit.
                 */
                private String unit;
                /**
                 * False until the JSON supplies true or setSelect(true) is called.
                 */
                private boolean select;

                public String getAmt() {
                    return amt;
                }

                public String getCodeX() {
                    return codeX;
                }

                public String getIs_item_gift() {
                    return is_item_gift;
                }

                public String getItem_id() {
                    return item_id;
                }

                public String getLine_id() {
                    return line_id;
                }

                public String getName() {
                    return name;
                }

                public String getOrg_price() {
                    return org_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getQty() {
                    return qty;
                }

                public String getReason() {
                    return reason;
                }

                public String getSpec() {
                    return spec;
                }

                public String getUnit() {
                    return unit;
                }

                /**
                 * Reads the boolean select flag; this class has no String counterpart for it.
                 */
                public boolean isSelect() {
                    return select;
                }

                public void setAmt(String amt) {
                    this.amt = amt;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public void setIs_item_gift(String is_item_gift) {
                    this.is_item_gift = is_item_gift;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public void setLine_id(String line_id) {
                    this.line_id = line_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrg_price(String org_price) {
                    this.org_price = org_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }


            /**
             * A line carrying its flags as strings (can_add, can_reduce, is_match, is_select,
             * is_fresh) and a separate boolean select; is_select and select are distinct JSON
             * keys, and setting one leaves the other unchanged.
             */
            public static class DetailsBean {

                private String can_add;
                private String can_reduce;
                private String code;
                private String is_match;
                private String is_select;
                private String item_id;
                private String line_id;
                private String name;
                private String order_id;
                private String org_amt;
                private String org_price;
                private String org_qty;
                private String org_spec_price;
                private String qty;
                private String qty_flag;
                /**
                 * Held as a String even if the JSON sends a number, so any numeric use needs
                 * parsing first.
                 */
                private String row;
                private String unit;
                private String is_fresh;//是否生鲜

                /**
                 * Not transient, so Gson writes it out with the other fields whenever this object
                 * is serialized again.
                 */
                private boolean select;

                public String getCan_add() {
                    return can_add;
                }

                public String getCan_reduce() {
                    return can_reduce;
                }


                public String getCode() {
                    return code;
                }

                public String getIs_match() {
                    return is_match;
                }

                public String getIs_select() {
                    return is_select;
                }

                public String getItem_id() {
                    return item_id;
                }

                public String getLine_id() {
                    return line_id;
                }

                public String getName() {
                    return name;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrg_amt() {
                    return org_amt;
                }

                public String getOrg_price() {
                    return org_price;
                }

                public String getOrg_qty() {
                    return org_qty;
                }

                public String getOrg_spec_price() {
                    return org_spec_price;
                }

                public String getQty() {
                    return qty;
                }

                public String getQty_flag() {
                    return qty_flag;
                }

                public String getRow() {
                    return row;
                }

                public String getUnit() {
                    return unit;
                }

                /**
                 * Returns the boolean select, not the text is_select; the two can disagree.
                 */
                public boolean isSelect() {
                    return select;
                }

                public void setCan_add(String can_add) {
                    this.can_add = can_add;
                }

                public void setCan_reduce(String can_reduce) {
                    this.can_reduce = can_reduce;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIs_match(String is_match) {
                    this.is_match = is_match;
                }

                /**
                 * Changes only the text flag; isSelect() keeps its own value.
                 */
                public void setIs_select(String is_select) {
                    this.is_select = is_select;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public void setLine_id(String line_id) {
                    this.line_id = line_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setOrg_amt(String org_amt) {
                    this.org_amt = org_amt;
                }

                public void setOrg_price(String org_price) {
                    this.org_price = org_price;
                }

                public void setOrg_qty(String org_qty) {
                    this.org_qty = org_qty;
                }

                public void setOrg_spec_price(String org_spec_price) {
                    this.org_spec_price = org_spec_price;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public void setQty_flag(String qty_flag) {
                    this.qty_flag = qty_flag;
                }

                public void setRow(String row) {
                    this.row = row;
                }

                /**
                 * Changes only the boolean flag; getIs_select() is unaffected.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }


        }
    }
}
