/*
 * Carries everything needed to print one sale ticket: store and operator details, money amounts,
 * item lines, payment lines, exchange lines, the header and footer layout, and ready-made print
 * payloads. Nested types model each repeated section, and every type declared in the file
 * implements Serializable, as standard Java serialization needs for each object reachable from a
 * serialized instance. Accessors only store and return fields, with two exceptions: getList
 * replaces a null payment list with an empty one, and ExchangeBean.getItem_count replaces a null
 * or empty count with an empty string. Numeric values are all held as strings, so parsing is left
 * to the code that reads them.
 */
package com.garsavel.kpos.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Standard Java serialization throws NotSerializableException if any object reachable from a
 * non-transient field is not serializable, so the list implementations, the vip object and the
 * CommonTicketDataBean and CookTicketDataBean elements stored here must also be serializable
 * whenever this bean is serialized.
 */
public class PrintContentBean implements Serializable {
    /**
     * Layout settings for the ticket; it stays null unless set, and getBill_setting returns it
     * without a null check.
     */
    private BillSettingBean bill_setting;
    private String brh_name;
    private String brh_no;
    /**
     * Money fields such as change_amt are decimal strings, in the same "3.000000" style as the
     * samples below; compare or add them only after parsing, because string order differs from
     * numeric order, for example "10.0" sorts before "9.0".
     */
    private String change_amt;
    private String change_balance;
    private String company_name;
    private String curr_amt;
    private String curr_change;
    private String current_integral;
    private String dibs_amt;
    /**
     * Held as a String rather than a boolean; this class never interprets it, so any check of its
     * value belongs to the reader.
     */
    private String finished;
    /**
     * Public and also reachable through getIs_wrap and setIs_wrap; both routes read and write this
     * same field.
     */
    public String is_wrap;
    /**
     * Item lines of the sale; unlike list, getItem returns null when nothing was set.
     */
    private List<ItemBean> item;
    /**
     * Payment lines; a null value here is hidden by getList, which hands back an empty list
     * instead.
     */
    private List<ListBean> list;
    private String mac_no;
    private String open_cash_box;
    private String oper_name;
    private String oper_no;
    private String order_id;
    private String paid_amt;
    private String pay_remote_order;
    private String prom_amt;
    private String sale_time;
    private String scene;
    private String sum_point;
    private String total_qty;
    /**
     * Typed as VipSearchDetail.VipSearchDetailChild, not as the VipBean nested below, so code
     * reading member data from this ticket works with that type.
     */
    private VipSearchDetail.VipSearchDetailChild vip;
    private String vip_no;
    private String voice_broadcast;
    private String wait_amt;
    /**
     * Public with no accessor, so it is read and written directly and stays null until assigned.
     */
    public String currency_code;
    /**
     * A list of lists of CommonTicketDataBean with no accessor and no empty default, so readers
     * must check both the outer list and each inner list for null.
     */
    public List<List<CommonTicketDataBean>> prints;
    /**
     * Public with no accessor; stays null until assigned.
     */
    public List<CookTicketDataBean> cook_print;
    /**
     * Same list-of-lists shape as prints, kept as a separate field with the same null handling
     * needs.
     */
    public List<List<CommonTicketDataBean>> union_pay_print;
    /**
     * Exchange lines; unlike list, this field gets no empty default from its getter.
     */
    private List<ExchangeBean> exchange_items;

    /**
     * Returns the stored list itself, possibly null, so a caller that iterates must check for null
     * first.
     */
    public List<ExchangeBean> getExchange_items() {
        return exchange_items;
    }

    public void setExchange_items(List<ExchangeBean> exchange_items) {
        this.exchange_items = exchange_items;
    }

    public BillSettingBean getBill_setting() {
        return bill_setting;
    }

    public String getBrh_name() {
        return brh_name;
    }

    public String getBrh_no() {
        return brh_no;
    }

    public String getChange_amt() {
        return change_amt;
    }

    public String getChange_balance() {
        return change_balance;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCurr_amt() {
        return curr_amt;
    }

    public String getCurr_change() {
        return curr_change;
    }

    public String getCurrent_integral() {
        return current_integral;
    }

    public String getDibs_amt() {
        return dibs_amt;
    }

    public String getFinished() {
        return finished;
    }

    public String getIs_wrap() {
        return is_wrap;
    }

    /**
     * Returns the stored reference, so changes made through it land in this bean; returns null if
     * setItem was never called.
     */
    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * Lets callers iterate payment lines without a null check: a set list comes back as is, an
     * unset one as a new empty list.
     */
    public List<ListBean> getList() {
        // When list is null a fresh ArrayList is built on every call and never stored, so
        // getList().add(x) on an unset bean is lost and the next getList() again returns an empty
        // list; setList is the way to attach lines.
        if (list == null) {
            return new ArrayList<>();
        }
        // The stored list itself is returned, so additions through it do change this bean once
        // setList has supplied a list.
        return list;
    }

    public String getMac_no() {
        return mac_no;
    }

    public String getOpen_cash_box() {
        return open_cash_box;
    }

    public String getOper_name() {
        return oper_name;
    }

    public String getOper_no() {
        return oper_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPaid_amt() {
        return paid_amt;
    }

    public String getPay_remote_order() {
        return pay_remote_order;
    }

    public String getProm_amt() {
        return prom_amt;
    }

    public String getSale_time() {
        return sale_time;
    }

    public String getScene() {
        return scene;
    }

    public String getSum_point() {
        return sum_point;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public VipSearchDetail.VipSearchDetailChild getVip() {
        return vip;
    }

    public String getVip_no() {
        return vip_no;
    }

    public String getVoice_broadcast() {
        return voice_broadcast;
    }

    public String getWait_amt() {
        return wait_amt;
    }

    public void setBill_setting(BillSettingBean bill_setting) {
        this.bill_setting = bill_setting;
    }

    public void setBrh_name(String brh_name) {
        this.brh_name = brh_name;
    }

    public void setBrh_no(String brh_no) {
        this.brh_no = brh_no;
    }

    public void setChange_amt(String change_amt) {
        this.change_amt = change_amt;
    }

    public void setChange_balance(String change_balance) {
        this.change_balance = change_balance;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCurr_amt(String curr_amt) {
        this.curr_amt = curr_amt;
    }

    public void setCurr_change(String curr_change) {
        this.curr_change = curr_change;
    }

    public void setCurrent_integral(String current_integral) {
        this.current_integral = current_integral;
    }

    public void setDibs_amt(String dibs_amt) {
        this.dibs_amt = dibs_amt;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setIs_wrap(String is_wrap) {
        this.is_wrap = is_wrap;
    }

    /**
     * Stores the given reference directly, with no copy, so later changes to the caller's list
     * show up in this bean.
     */
    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Passing null here brings back the empty-list behaviour of getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMac_no(String mac_no) {
        this.mac_no = mac_no;
    }

    public void setOpen_cash_box(String open_cash_box) {
        this.open_cash_box = open_cash_box;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }

    public void setOper_no(String oper_no) {
        this.oper_no = oper_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPaid_amt(String paid_amt) {
        this.paid_amt = paid_amt;
    }

    public void setPay_remote_order(String pay_remote_order) {
        this.pay_remote_order = pay_remote_order;
    }

    public void setProm_amt(String prom_amt) {
        this.prom_amt = prom_amt;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSum_point(String sum_point) {
        this.sum_point = sum_point;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public void setVip(VipSearchDetail.VipSearchDetailChild vip) {
        this.vip = vip;
    }

    public void setVip_no(String vip_no) {
        this.vip_no = vip_no;
    }

    public void setVoice_broadcast(String voice_broadcast) {
        this.voice_broadcast = voice_broadcast;
    }

    public void setWait_amt(String wait_amt) {
        this.wait_amt = wait_amt;
    }

    /**
     * Layout settings: two print flags plus lists of title and bottom lines, each line a size, row
     * and content triple.
     */
    public static class BillSettingBean implements Serializable {

        /**
         * Both flags are strings, not booleans; this class does not define which values turn
         * printing on.
         */
        private String is_print_branch_name;
        private String is_print_order_id;

        /**
         * Title lines; null until set and returned without a null check, as is bottoms.
         */
        private List<TitlesBean> titles;

        private List<BottomsBean> bottoms;

        public List<BottomsBean> getBottoms() {
            return bottoms;
        }

        public String getIs_print_branch_name() {
            return is_print_branch_name;
        }

        public String getIs_print_order_id() {
            return is_print_order_id;
        }

        public List<TitlesBean> getTitles() {
            return titles;
        }

        public void setBottoms(List<BottomsBean> bottoms) {
            this.bottoms = bottoms;
        }

        public void setIs_print_branch_name(String is_print_branch_name) {
            this.is_print_branch_name = is_print_branch_name;
        }

        public void setIs_print_order_id(String is_print_order_id) {
            this.is_print_order_id = is_print_order_id;
        }

        public void setTitles(List<TitlesBean> titles) {
            this.titles = titles;
        }

        /**
         * One title line; in the sample size 10 and row 1 are strings like content, so any numeric
         * use of size or row needs parsing first.
         */
        public static class TitlesBean implements Serializable {
            /**
             * size : 10
             * row : 1
             * content : 测试111
             */

            private String size;
            private String row;
            private String content;

            public String getContent() {
                return content;
            }

            public String getRow() {
                return row;
            }

            public String getSize() {
                return size;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Same three fields as TitlesBean but a separate type, so a bottom line cannot be passed
         * where a title line is expected.
         */
        public static class BottomsBean implements Serializable {
            /**
             * size : 10
             * row : 4
             * content : 底部{订单号}
             */

            private String size;
            private String row;
            /**
             * The sample content holds a brace-wrapped token; this class stores it verbatim and
             * performs no substitution.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public String getRow() {
                return row;
            }

            public String getSize() {
                return size;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }

    /**
     * One exchange line with count, integral and name, all strings.
     */
    public static class ExchangeBean implements Serializable {
        private String item_count;
        private String item_integral;
        private String item_name;

        /**
         * TextUtils.isEmpty is true for null and for "", so a null count comes back as "" while ""
         * and any other text such as "2" come back unchanged; the other getters of this class
         * return null as is.
         */
        public String getItem_count() {
            return TextUtils.isEmpty(item_count) ? "" : item_count;
        }

        public String getItem_integral() {
            return item_integral;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public void setItem_integral(String item_integral) {
            this.item_integral = item_integral;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }

    /**
     * One sale line, with every value, including quantities and prices, held as a string.
     */
    public static class ItemBean  implements Serializable{
        /**
         * code : 无码
         * row : 3
         * promote_amt : 0
         * amt : 3.000000
         * price : 1.000000
         * org_price : 0.000000
         * unit : 个
         * qty : 3.00000000
         * name : 绿豆薄荷
         */

        private String code;
        private String row;
        private String promote_amt;
        /**
         * In the sample, amt 3.000000 equals price 1.000000 times qty 3.00000000 with promote_amt
         * 0; nothing in this class computes or checks that relation, so amt must arrive already
         * consistent.
         */
        private String amt;
        private String price;
        private String org_price;
        private String unit;
        private String qty;
        private String name;
        /**
         * sales_name and sales_no do not appear in the sample keys and stay null unless set.
         */
        private String sales_name;
        private String sales_no;
        /**
         * The only camelCase field here and absent from the sample keys, whose names otherwise
         * match the snake_case fields one for one.
         */
        private String localName;

        public String getAmt() {
            return amt;
        }

        public String getCode() {
            return code;
        }

        public String getLocalName() {
            return localName;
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

        public String getPromote_amt() {
            return promote_amt;
        }

        public String getQty() {
            return qty;
        }

        public String getRow() {
            return row;
        }

        public String getSales_name() {
            return sales_name;
        }

        public String getSales_no() {
            return sales_no;
        }

        public String getUnit() {
            return unit;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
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

        public void setPromote_amt(String promote_amt) {
            this.promote_amt = promote_amt;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public void setSales_name(String sales_name) {
            this.sales_name = sales_name;
        }

        public void setSales_no(String sales_no) {
            this.sales_no = sales_no;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Member snapshot whose private fields match the sample keys and are reached through getters
     * and setters, while the fields from is_shopping_card down are public with no accessors.
     */
    public static class VipBean implements Serializable {
        /**
         * category_name : 金卡
         * card_number :
         * plus_expired_time : 已是尊享VIP
         * curr_growth : 0.00
         * curr_integral : 0.00
         * curr_e_change_amount : 0.00
         * gift_amount :
         * curr_gift_amount : 0.00
         * growth :
         * curr_recharge_amount : 0.00
         * curr_balance : 0.00
         * preferential : 1.00
         * pay_benefits : []
         * plus_expired_time_desc : 尊享
         * pay_gifts : []
         * coupons_count : 9
         * curr_coupons_count : 0
         * plus_preferential : 0
         * integral :
         * other_benefits : []
         * recharge_amount :
         */

        private String category_name;
        private String telephone;
        private String card_number;
        private String vip_name;
        private String vip_no;
        private String plus_expired_time;
        private String curr_growth;
        private String curr_integral;
        private String curr_e_change_amount;
        private String gift_amount;
        private String curr_gift_amount;
        private String growth;
        private String curr_recharge_amount;
        private String curr_balance;
        private String preferential;
        private String plus_expired_time_desc;
        private String coupons_count;
        private String curr_coupons_count;
        private String plus_preferential;
        private String integral;
        private String recharge_amount;
        /**
         * String lists; the sample shows all three as empty arrays, and their getters return null
         * when nothing was set.
         */
        private List<String> pay_benefits;
        private List<String> pay_gifts;
        private List<String> other_benefits;
        /**
         * These public fields have no getters or setters, so they are read and written directly.
         */
        public String is_shopping_card;
        public String e_change_balance;
        public String user_id;  // 会员id
        public String refund_vip;    // 0：代表卡不可退，也不可退积分；1：代表卡和积分都可退
        public String refund_e_balance;  // 0：代表不可退电子余额；1：代表可以退电子余额
        public String refund_recharge_balance; // 0：代表不可退充值余额；1：代表可以退充值余额
        public String refund_msg;  //  当卡和积分都不可无的情况下显示的优化提示语（提示客户应该如何操作）。例如”须退回相关单据，否则不允许退卡退积分“
        public String open_card_error_message; // 开卡时可以展示在UI内的提示语

        public String getCard_number() {
            return card_number;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCoupons_count() {
            return coupons_count;
        }

        public String getCurr_balance() {
            return curr_balance;
        }

        public String getCurr_coupons_count() {
            return curr_coupons_count;
        }

        public String getCurr_e_change_amount() {
            return curr_e_change_amount;
        }

        public String getCurr_gift_amount() {
            return curr_gift_amount;
        }

        public String getCurr_growth() {
            return curr_growth;
        }

        public String getCurr_integral() {
            return curr_integral;
        }

        public String getCurr_recharge_amount() {
            return curr_recharge_amount;
        }

        public String getGift_amount() {
            return gift_amount;
        }

        public String getGrowth() {
            return growth;
        }

        public String getIntegral() {
            return integral;
        }

        public List<String> getOther_benefits() {
            return other_benefits;
        }

        public List<String> getPay_benefits() {
            return pay_benefits;
        }

        public List<String> getPay_gifts() {
            return pay_gifts;
        }

        public String getPlus_expired_time() {
            return plus_expired_time;
        }

        public String getPlus_expired_time_desc() {
            return plus_expired_time_desc;
        }

        public String getPlus_preferential() {
            return plus_preferential;
        }

        public String getPreferential() {
            return preferential;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getVip_no() {
            return vip_no;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCoupons_count(String coupons_count) {
            this.coupons_count = coupons_count;
        }

        public void setCurr_balance(String curr_balance) {
            this.curr_balance = curr_balance;
        }

        public void setCurr_coupons_count(String curr_coupons_count) {
            this.curr_coupons_count = curr_coupons_count;
        }

        public void setCurr_e_change_amount(String curr_e_change_amount) {
            this.curr_e_change_amount = curr_e_change_amount;
        }

        public void setCurr_gift_amount(String curr_gift_amount) {
            this.curr_gift_amount = curr_gift_amount;
        }

        public void setCurr_growth(String curr_growth) {
            this.curr_growth = curr_growth;
        }

        public void setCurr_integral(String curr_integral) {
            this.curr_integral = curr_integral;
        }

        public void setCurr_recharge_amount(String curr_recharge_amount) {
            this.curr_recharge_amount = curr_recharge_amount;
        }

        public void setGift_amount(String gift_amount) {
            this.gift_amount = gift_amount;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setOther_benefits(List<String> other_benefits) {
            this.other_benefits = other_benefits;
        }

        public void setPay_benefits(List<String> pay_benefits) {
            this.pay_benefits = pay_benefits;
        }

        public void setPay_gifts(List<String> pay_gifts) {
            this.pay_gifts = pay_gifts;
        }

        public void setPlus_expired_time(String plus_expired_time) {
            this.plus_expired_time = plus_expired_time;
        }

        public void setPlus_expired_time_desc(String plus_expired_time_desc) {
            this.plus_expired_time_desc = plus_expired_time_desc;
        }

        public void setPlus_preferential(String plus_preferential) {
            this.plus_preferential = plus_preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public void setVip_no(String vip_no) {
            this.vip_no = vip_no;
        }
    }


    /**
     * pay_order : 2426669813
     * is_dibs : 0
     * pay_src : 现金
     * row : 1
     * pay_amt : 100.000000
     * pay_name : 现金
     * pay_balance : 0.000000
     */

    public static class ListBean implements Serializable {
        /**
         * All payment values are strings; in the sample a payment of 100.000000 has pay_balance
         * 0.000000, and this class does not relate the two values.
         */
        private String pay_order;
        /**
         * A string, "0" in the sample; no value is interpreted here.
         */
        private String is_dibs;
        private String pay_src;
        private String row;
        private String pay_amt;
        private String pay_name;
        private String pay_balance;

        public String getIs_dibs() {
            return is_dibs;
        }

        public String getPay_amt() {
            return pay_amt;
        }

        public String getPay_balance() {
            return pay_balance;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_order() {
            return pay_order;
        }

        public String getPay_src() {
            return pay_src;
        }

        public String getRow() {
            return row;
        }

        public void setIs_dibs(String is_dibs) {
            this.is_dibs = is_dibs;
        }

        public void setPay_amt(String pay_amt) {
            this.pay_amt = pay_amt;
        }

        public void setPay_balance(String pay_balance) {
            this.pay_balance = pay_balance;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_order(String pay_order) {
            this.pay_order = pay_order;
        }

        public void setPay_src(String pay_src) {
            this.pay_src = pay_src;
        }

        public void setRow(String row) {
            this.row = row;
        }
    }
}
