/*
 * Response envelope carrying a configuration block of switches and thresholds as strings. It also
 * holds ai_list, a list of id, id_android and name entries that AiValidBean and AiCheckOpenBean
 * reuse.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AiCallConfigBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String operate;
        public String branch_no;
        public String is_open;
        public String is_ai_trial;
        public String current;
        public String voice_mode;
        public String is_show_pic;
        public String is_show_amount;
        /**
         * Numeric settings such as min_confidence and min_ident_weight arrive as strings, so
         * readers must parse them before comparing.
         */
        public String min_confidence;
        public String min_ident_weight;
        public String auto_add_cart;
        public String is_trial;
        public String is_pre_learning;

        public List<AIDataDTO> ai_list;
    }

    public static class AIDataDTO {
        public String id;
        public String id_android;
        public String name;

    }
}
