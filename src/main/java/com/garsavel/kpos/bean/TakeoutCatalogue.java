package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries an untreated count and four lists of OrderStatusDTO entries: platforms, print types,
 * refund statuses and order statuses.
 */
public class TakeoutCatalogue implements Serializable {


    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public String untreated_count;
        public List<OrderStatusDTO> takeout_platforms;
        public List<OrderStatusDTO> print_types;
        public List<OrderStatusDTO> refund_status;
        public List<OrderStatusDTO> order_status;

        /**
         * One type serves all four lists, with an id, a name and a count, and the count is kept as
         * a string.
         */
        public static class OrderStatusDTO implements Serializable {

            public String id;
            public String name;
            public String count;
        }
    }
}
