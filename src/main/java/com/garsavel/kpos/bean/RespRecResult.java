package com.garsavel.kpos.bean;

import java.util.List;

public class RespRecResult {

    /**
     * products : [{"sku":"激浪-1-140","name":"激浪 ROKIT 0.5L 清新柠檬味"},{"sku":"养乐多-1-250","name":"养乐多 250ml"}]
     * echo : 具体内容目前为空
     * trialRemaining : 具体内容目前为空
     * errorCode : 0
     * hasPrediction:true
     */
    public Object echo;
    /**
     * echo and trialRemaining are typed Object, so any JSON shape is accepted and callers must
     * check the runtime type.
     */
    public Object trialRemaining;
    public int errorCode;
    /**
     * Primitive, so it reads false when the key is missing.
     */
    public boolean hasPrediction;
    /**
     * Each product carries a text sku and a name. The sample sku values are dash-separated text.
     */
    public List<ProductsBean> products;



    public static class ProductsBean {
        /**
         * sku : 激浪-1-140
         * name : 激浪 ROKIT 0.5L 清新柠檬味
         */
        public String sku;
        public String name;
    }
}
