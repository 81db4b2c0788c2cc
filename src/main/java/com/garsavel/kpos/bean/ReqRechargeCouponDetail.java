package com.garsavel.kpos.bean;

/**
 * Both fields start as null; nothing here checks plan_id against scene.
 */
public class ReqRechargeCouponDetail {
    /**
     * 方案
     * scene
     */
    public String scene;

    /**
     * 优惠ID
     * plan_id
     */
    public String plan_id;
}
