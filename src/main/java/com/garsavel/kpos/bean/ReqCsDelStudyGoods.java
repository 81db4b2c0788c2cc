package com.garsavel.kpos.bean;

/**
 * prune is a primitive and defaults to false, so it is never null.
 */
public class ReqCsDelStudyGoods {

    /**
     * prune : false
     * sku : SC-1
     * name : Pure water
     */

    public boolean prune;
    public String sku;
    public String name;
}
