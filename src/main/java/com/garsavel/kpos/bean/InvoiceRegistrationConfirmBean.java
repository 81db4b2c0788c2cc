/*
 * Holds the result of registering one invoice: its number, its amount, and the orders it covers,
 * each with sub, invoiced and pending amounts. All fields are public Strings or lists and stay
 * null when unset.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class InvoiceRegistrationConfirmBean extends BaseBean {

    public DataDTO data;

    public static class DataDTO {
        public String invoice_no;
        public String amount;
        public List<OrdersDTO> orders;

        public static class OrdersDTO {
            public String order_id;
            public String sub_amount;
            public String invoiced_amount;
            public String pending_amount;
        }
    }
}
