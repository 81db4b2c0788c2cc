/*
 * Holds a partial refund for one order: the total quantity and amount, a line id, the current
 * lines as CurrDetailsDTO and the detail lines as ReturnOrderGoodBean.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeoutRefundPartBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String order_id;
        public String total_qty;
        public String return_total_amt;
        public String line_id;
        public List<CurrDetailsDTO> curr_details;
        public List<ReturnOrderGoodBean> details;

        public static class CurrDetailsDTO {

            public String name;
            public String item_id;
            public String qty;
            public String org_price;
            public String price;
            public String total_price;
            public String line_id;
            /**
             * The only non-string field in CurrDetailsDTO; it is false until code marks the line
             * as selected.
             */
            public boolean isSelect;
        }

    }
}
