/*
 * Carries the result of a reprint query: one data object that holds a receipt's print content, a
 * list of orders that can be reprinted, the reprint window limits and two authorisation fields.
 * The nested OrdersBean describes one row of that list. The nested OrderBean describes a full
 * receipt, with item lines in ItemBean and payment lines in ListBean. Every value is kept as a
 * String, so amounts, quantities and day counts must be parsed by whoever reads them. The types
 * only store and return state through plain getters and setters; they do no checking or
 * conversion.
 */
package com.garsavel.kpos.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 重打信息
 *   <p>
 *       2003	order	object		小票打印详情结构
 *       2004	line_id	string	订单行号
 *       2005	order_id	string	订单号
 *       2006	sale_time	string	流水时间
 *       2007	sum_amt	string	总金额
 *       2008	vip_phone	string	会员手机号
 *   </p>
 * </pre>
 */
public class ReprintBean extends BaseBean {

    /**
     * data : {"order":{},"orders":[]}
     * <p>
     * {"orders": [      {"line_id":"1",           "order_id":"101191231193514407",           "sale_time":"2019-12-31  19:35:14",           "sum_amt":"19"         'vip_phone': '','}     ]     'auth_type': '0',    #验证类型（0=密码验证 1=人脸识别验证 3=使用清理工）    'auth_name': '',    #验证人姓名 'reprint_max_days': '30',    # 可重打天数 'reprint_max_days_info': '超过该日期，暂时无法找出小票记录'}
     */

    private DataBean data;


    /**
     * Returns the stored DataBean reference, which is null until setData has been called, so
     * callers must check it before reading order or orders.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself, not a copy, so later changes to that DataBean are visible
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of a reprint reply. The single print detail and the list of candidate orders are
     * separate fields, and each stays null until its setter is called.
     */
    public static class DataBean {

        /**
         * Full print detail of one receipt. It is typed as PrintContentBean, which is a different
         * type from the nested OrderBean declared below.
         */
        private PrintContentBean order;

        /**
         * Reprint window in days, held as text such as "30". Any comparison with a day count must
         * parse it first and must handle null.
         */
        private String reprint_max_days;
        /**
         * Text that goes with reprint_max_days. Nothing in this class ties the two together, so
         * callers must read both.
         */
        private String reprint_max_days_info;
        /**
         * Unlike the private fields around it, this field is public and has no accessors, so code
         * reads and writes auth_name and auth_type directly.
         */
        public String auth_name;
        /**
         * Authorisation type code held as text. This class does not check it against any set of
         * values.
         */
        public String auth_type;
        /**
         * Candidate orders, kept in list order. getOrders and setOrders share one list reference,
         * so an edit made through either one is seen by both.
         */
        private List<OrdersBean> orders;


        public PrintContentBean getOrder() {
            return order;
        }

        /**
         * Returns the stored list itself, not a copy, and may return null, so guard before
         * iterating.
         */
        public List<OrdersBean> getOrders() {
            return orders;
        }

        public String getReprint_max_days() {
            return reprint_max_days;
        }

        public String getReprint_max_days_info() {
            return reprint_max_days_info;
        }

        public void setOrder(PrintContentBean order) {
            this.order = order;
        }

        /**
         * Stores the caller's list without copying it; passing null clears the orders.
         */
        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setReprint_max_days(String reprint_max_days) {
            this.reprint_max_days = reprint_max_days;
        }

        public void setReprint_max_days_info(String reprint_max_days_info) {
            this.reprint_max_days_info = reprint_max_days_info;
        }

        /**
         * One row of the reprint candidate list: line number, order id, sale time, total and
         * member phone, each kept as the string it was set to.
         */
        public static class OrdersBean {
            /**
             * line_id : 1
             * order_id : 101191231193514407
             * sale_time : 2019-12-31  19:35:14
             * sum_amt : 19
             */

            private String line_id;
            /**
             * The sample order id has eighteen digits, too many for an int, so keeping it as text
             * avoids any numeric conversion.
             */
            private String order_id;
            /**
             * Sale time as text. The sample separates date and time with two spaces, so a strict
             * parse needs that layout or a normalised string.
             */
            private String sale_time;
            /**
             * Total amount as text, for example "19"; parse it before doing any arithmetic.
             */
            private String sum_amt;
            /**
             * Member phone number as text. The class-level sample shows it empty.
             */
            private String vip_phone;

            public String getLine_id() {
                return line_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getSale_time() {
                return sale_time;
            }

            public String getSum_amt() {
                return sum_amt;
            }

            public String getVip_phone() {
                return vip_phone;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setSale_time(String sale_time) {
                this.sale_time = sale_time;
            }

            public void setSum_amt(String sum_amt) {
                this.sum_amt = sum_amt;
            }

            public void setVip_phone(String vip_phone) {
                this.vip_phone = vip_phone;
            }
        }

        /**
         * Full receipt structure: header values such as branch, operator, machine, order and
         * totals, plus item lines in item and payment lines in list. Every field stays null until
         * it is set.
         */
        public static class OrderBean {

            /**
             * brh_no : 100886
             * create_time : 2019-12-30 16:04:54
             * current_integral :
             * dibs_amt : 0
             * item : [{"amt":5,"name":"货111","org_price":1,"price":1,"promote_amt":0,"qty":5,"row":"1","sales_name":"","sales_no":"","unit":"1311"}]
             * list : [{"pay_amt":"19","pay_name":"支付宝","pay_order":"481","pay_src":"10","row":"1"}]
             * mac_no : 007
             * oper_no : 0002
             * order_id : 100888
             * paid_amt : 19
             * prom_amt : 0
             * sale_time : 2019-12-30
             * scene : cashier
             * sum_point : 0
             * total_qty : 5
             * vip_no :
             * wait_amt : 0
             */

            private String brh_name;
            private String brh_no;
            private String create_time;
            private String current_integral;
            /**
             * dibs_amt, paid_amt, prom_amt and wait_amt are money values held as text, shown as
             * "0" and "19" in the sample, so parse them before adding or comparing.
             */
            private String dibs_amt;
            private String mac_no;
            private String oper_name;
            private String oper_no;
            private String order_id;
            private String paid_amt;
            private String prom_amt;
            private String sale_time;
            /**
             * Scene code as text, "cashier" in the sample. Nothing here restricts its values.
             */
            private String scene;
            private String sum_point;
            /**
             * Total quantity as text. In the sample it equals the single item's qty of 5, but this
             * class does not enforce that.
             */
            private String total_qty;
            private String vip_no;
            private String wait_amt;
            /**
             * Public, with no getter or setter, so is_wrap is read and written directly, unlike
             * the private header fields above.
             */
            public String is_wrap;

            /**
             * Item lines of the receipt. getItem returns this same list, so changes made through
             * it alter the bean.
             */
            private List<ItemBean> item;
            /**
             * Payment lines. In the sample, one payment of 19 matches paid_amt 19; this class
             * leaves that relation for callers to check.
             */
            private List<ListBean> list;


            public String getBrh_name() {
                return brh_name;
            }

            public String getBrh_no() {
                return brh_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCurrent_integral() {
                return current_integral;
            }

            public String getDibs_amt() {
                return dibs_amt;
            }


            public List<ItemBean> getItem() {
                return item;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getMac_no() {
                return mac_no;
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

            public String getVip_no() {
                return vip_no;
            }

            public String getWait_amt() {
                return wait_amt;
            }

            public void setBrh_name(String brh_name) {
                this.brh_name = brh_name;
            }

            public void setBrh_no(String brh_no) {
                this.brh_no = brh_no;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCurrent_integral(String current_integral) {
                this.current_integral = current_integral;
            }

            public void setDibs_amt(String dibs_amt) {
                this.dibs_amt = dibs_amt;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setMac_no(String mac_no) {
                this.mac_no = mac_no;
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

            public void setVip_no(String vip_no) {
                this.vip_no = vip_no;
            }

            public void setWait_amt(String wait_amt) {
                this.wait_amt = wait_amt;
            }

            /**
             * One item line. In the sample, amt 5 equals price 1 times qty 5 with promote_amt 0,
             * but the values are stored independently and never recomputed here.
             */
            public static class ItemBean {
                /**
                 * amt : 5
                 * name : 货111
                 * org_price : 1
                 * price : 1
                 * promote_amt : 0.0
                 * qty : 5
                 * row : 1
                 * sales_name :
                 * sales_no :
                 * unit : 1311
                 */

                private String amt;
                private String name;
                private String org_price;
                private String price;
                /**
                 * Promotion amount as text. The samples show both "0" and "0.0", so compare it
                 * numerically rather than as a string.
                 */
                private String promote_amt;
                private String qty;
                /**
                 * Line number as text, for example "1". Sorting rows as strings would put "10"
                 * before "2", so sort on the parsed number.
                 */
                private String row;
                /**
                 * Salesperson name and number. Both are empty in the sample, so callers must allow
                 * empty values.
                 */
                private String sales_name;
                private String sales_no;
                private String unit;

                public String getAmt() {
                    return amt;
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
             * One payment line: amount, method name, payment order, source code and row number,
             * each kept as the string it was set to.
             */
            public static class ListBean {
                /**
                 * pay_amt : 19
                 * pay_name : 支付宝
                 * pay_order : 481
                 * pay_src : 10
                 * row : 1
                 */

                private String pay_amt;
                private String pay_name;
                private String pay_order;
                /**
                 * Payment source code as text. This class does not interpret its values.
                 */
                private String pay_src;
                /**
                 * Row number within the payment list, stored apart from the row field of ItemBean.
                 */
                private String row;

                public String getPay_amt() {
                    return pay_amt;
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

                public void setPay_amt(String pay_amt) {
                    this.pay_amt = pay_amt;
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

    }
}
