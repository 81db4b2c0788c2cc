/*
 * Holds a delivery type, a rider's name and phone, an express code and a list of nodes under data.
 * Each node is a description paired with its time.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeOutOrderNodeBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String delivery_type;
        public String rider_name;
        public String rider_phone;
        public String express_code;
        public List<NodesDTO> nodes;

        public static class NodesDTO {

            public String desc;
            /**
             * The time is a string, so no ordering between nodes is enforced here.
             */
            public String time;
        }
    }
}
