/*
 * Groups four lists of InfoDTO entries under data, beside a code and message. Each entry carries
 * an id, a name, a delivery type and a selection flag.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeOutConfigBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public List<InfoDTO> aggregate_delivers;
        public List<InfoDTO> platform_delivers;
        public List<InfoDTO> owner_delivers;
        public List<InfoDTO> reasons;

        public static class InfoDTO {

            public String id;
            public String name;
            public String deliveryType;
            /**
             * Starts false and is not set by the constructor, so it changes only when code assigns
             * it.
             */
            public boolean isSelect;

            /**
             * Takes only id and name as arguments.
             */
            public InfoDTO(String id, String name) {
                this.id = id;
                this.name = name;
                this.deliveryType = deliveryType;
            }
        }
    }
}
