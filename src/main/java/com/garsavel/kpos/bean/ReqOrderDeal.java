/*
 * Order handling request holding a scene and an operation type string.
 */
package com.garsavel.kpos.bean;

public class ReqOrderDeal {
    /**
     * 方案
     */
    public String scene;
    /**
     * 操作方式
     */
    public String type;
}
