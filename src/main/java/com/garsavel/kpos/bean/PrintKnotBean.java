/*
 * Holds settlement summaries: each SettlementBean carries pos_num, optional date, cashier and
 * branch names, overall counts and amounts, and a list of sale rows. In the sample there are three
 * sale rows, one per payment method and a last total row whose figures are the sums of the others:
 * 2.000000 plus 1.850000 gives 3.850000, and sale_num 1 plus 1 gives 2. None of these types
 * computes or checks those sums; the values are carried as received strings. Unlike
 * PrintContentBean, none of these classes implements Serializable.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class PrintKnotBean {

    /**
     * Null until setSettlement is called; getSettlement returns it without an empty default.
     */
    private List<SettlementBean> settlement;

    public List<SettlementBean> getSettlement() {
        return settlement;
    }

    public void setSettlement(List<SettlementBean> settlement) {
        this.settlement = settlement;
    }

    /**
     * One summary; on_date, cashier_name and branch_name do not appear in the sample and stay null
     * unless supplied.
     */
    public static class SettlementBean {
        /**
         * pos_num : posn_200005
         * sale : [{"payable_amt":"2.000000","title":"微信支付","sale_amt":"2.000000","refund_amt":"0.000000","sale_num":1,"refund_num":0,"pays":[{"pay_no":"WE","pay_name":"微信支付"}],"total_amt":"2.000000","total_num":1},{"payable_amt":"1.850000","title":"现金","sale_amt":"1.850000","refund_amt":"0.000000","sale_num":1,"refund_num":0,"pays":[{"pay_no":"06","pay_name":"现金"}],"total_amt":"1.850000","total_num":1},{"payable_amt":"3.850000","title":"总计","sale_amt":"3.850000","refund_amt":"0.000000","sale_num":2,"refund_num":0,"pays":[],"total_amt":"3.850000","total_num":2}]
         * total_num : 2
         * total_amt : 3.850000
         * payable_amt : 3.850000
         */

        private String pos_num;
        private String on_date;
        private String cashier_name;
        private String branch_name;
        /**
         * Counts and amounts are strings; in the sample total_num 2 and total_amt 3.850000 match
         * the figures of the total row inside sale.
         */
        private String total_num;
        private String total_amt;
        private String payable_amt;
        /**
         * Element type is KnotSettlementBean, not the nested SaleBean, even though SaleBean's
         * fields mirror the sample sale entries.
         */
        private List<KnotSettlementBean> sale;

        public String getBranch_name() {
            return branch_name;
        }

        public String getCashier_name() {
            return cashier_name;
        }

        public String getOn_date() {
            return on_date;
        }

        public String getPayable_amt() {
            return payable_amt;
        }

        public String getPos_num() {
            return pos_num;
        }

        public List<KnotSettlementBean> getSale() {
            return sale;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public void setCashier_name(String cashier_name) {
            this.cashier_name = cashier_name;
        }

        public void setOn_date(String on_date) {
            this.on_date = on_date;
        }

        public void setPayable_amt(String payable_amt) {
            this.payable_amt = payable_amt;
        }

        public void setPos_num(String pos_num) {
            this.pos_num = pos_num;
        }

        public void setSale(List<KnotSettlementBean> sale) {
            this.sale = sale;
        }

        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        /**
         * One sale row; in the sample every row has refund_amt 0.000000 and total_amt equal to
         * sale_amt, but the class derives neither value from the other.
         */
        public static class SaleBean {
            /**
             * payable_amt : 2.000000
             * title : 微信支付
             * sale_amt : 2.000000
             * refund_amt : 0.000000
             * sale_num : 1
             * refund_num : 0
             * pays : [{"pay_no":"WE","pay_name":"微信支付"}]
             * total_amt : 2.000000
             * total_num : 1
             */

            private String payable_amt;
            private String title;
            private String sale_amt;
            private String refund_amt;
            /**
             * sale_num and refund_num appear as bare numbers in the sample JSON but are declared
             * as strings here.
             */
            private String sale_num;
            private String refund_num;
            private String total_amt;
            private String total_num;
            /**
             * Payment methods behind the row; the sample total row has an empty pays list, so an
             * empty list is a normal value.
             */
            private List<PaysBean> pays;

            public String getPayable_amt() {
                return payable_amt;
            }

            public List<PaysBean> getPays() {
                return pays;
            }

            public String getRefund_amt() {
                return refund_amt;
            }

            public String getRefund_num() {
                return refund_num;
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

            public void setPayable_amt(String payable_amt) {
                this.payable_amt = payable_amt;
            }

            public void setPays(List<PaysBean> pays) {
                this.pays = pays;
            }

            public void setRefund_amt(String refund_amt) {
                this.refund_amt = refund_amt;
            }

            public void setRefund_num(String refund_num) {
                this.refund_num = refund_num;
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
             * A pay_no code with its display name, paired one to one as in the sample.
             */
            public static class PaysBean {
                /**
                 * pay_no : WE
                 * pay_name : 微信支付
                 */

                private String pay_no;
                private String pay_name;

                public String getPay_name() {
                    return pay_name;
                }

                public String getPay_no() {
                    return pay_no;
                }

                public void setPay_name(String pay_name) {
                    this.pay_name = pay_name;
                }

                public void setPay_no(String pay_no) {
                    this.pay_no = pay_no;
                }
            }
        }
    }
}
