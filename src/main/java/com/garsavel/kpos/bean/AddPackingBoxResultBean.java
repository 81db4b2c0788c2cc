/*
 * Response envelope whose data carries ai_voice, operate, box_weight and assist, all as strings.
 */
package com.garsavel.kpos.bean;

public class AddPackingBoxResultBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String ai_voice;
        public String operate;
        public String box_weight;
        public String assist;
    }
}
