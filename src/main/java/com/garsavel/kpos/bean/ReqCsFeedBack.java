package com.garsavel.kpos.bean;

/**
 * backpropagation is a primitive boolean and defaults to false when unset.
 */
public class ReqCsFeedBack {


    /**
     * sku : SC-1
     * backpropagation : false
     * name : 测试
     * details1 : 测试
     */

    public String sku;
    public boolean backpropagation;
    public String name;
    public String details1;
}
