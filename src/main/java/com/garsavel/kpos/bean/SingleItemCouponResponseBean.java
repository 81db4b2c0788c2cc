/*
 * Carries a response with a status code and message around one DataBean of text fields, print data
 * and item choices. It declares its own code and message rather than extending BaseBean.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleItemCouponResponseBean implements Serializable {
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String no;
        public String title;
        public String amount;
        public String message;
        public String finished;
        public String is_cancel;
        public String cancel_text;
        public String name;
        public String ok;
        public String cancel_message;
        public String item_stock_message;

        public String open_cash_box;

        public List<CookTicketDataBean> cook_print;
        /**
         * Lists of lists: each inner list is one group of CommonTicketDataBean values, and either
         * level may be null.
         */
        public List<List<CommonTicketDataBean>> union_pay_print;
        public List<List<CommonTicketDataBean>> prints;
        /**
         * Typed as concrete ArrayList rather than List, so code that assigns another List
         * implementation will not compile. Each ItemBean's is_select starts false.
         */
        public ArrayList<ItemBean> items;
        public ArrayList<PayWayBean> child_pay;

    }

    public static class ItemBean implements Serializable {
        public String row;
        public String code;
        public String name;
        public boolean is_select;
    }
}
