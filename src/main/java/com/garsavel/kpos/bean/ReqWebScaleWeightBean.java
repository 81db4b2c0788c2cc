package com.garsavel.kpos.bean;

public class ReqWebScaleWeightBean {


    /**
     * code : 0
     * message : success
     * data : {"weight":3.351,"unit":"kg","is_stable":true}
     */
    public Integer code = 0;
    public String message;
    public DataDTO data;

    /**
     * weight is a boxed Double and can be null when the key is absent, so check it before
     * unboxing.
     */
    public static class DataDTO {
        /**
         * weight : 3.351
         * unit : kg
         * is_stable : true
         */
        public Double weight;
        /**
         * Falls back to kg when no unit is given.
         */
        public String unit = "kg";
        /**
         * Primitive, so it reads false when the key is missing.
         */
        public boolean is_stable;
    }
}
