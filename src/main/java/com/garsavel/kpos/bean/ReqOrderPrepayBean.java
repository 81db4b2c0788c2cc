/*
 * Prepaid card request with an operation, a scene, a card code and a maintenance way.
 */
package com.garsavel.kpos.bean;

public class ReqOrderPrepayBean {
    public String operate;

    /**
     * 方案
     */
    public String scene;

    /**
     * 消费卡编号
     */
    public String code;

    /**
     * 维护方式
     * 104-100-5:过河卡报失
     * 104-100-6:更换过河卡
     * 100:循环维护卡挂失
     */
    public String way;

    public ReqOrderPrepayBean() {
    }

    /**
     * The parameters come in the order code, operate, way, scene, which differs from the field
     * order.
     */
    public ReqOrderPrepayBean(String code, String operate, String way, String scene) {
        this.code = code;
        this.operate = operate;
        this.way = way;
        this.scene = scene;
    }
}
