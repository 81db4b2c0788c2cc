/*
 * Adds a numeric sale status to the SKU fields inherited from SkuInfo, with three named status
 * values.
 */
package com.zenbevan.ai.core.bean;

public class BaseGoodsInfo extends SkuInfo {

    // 商品状态
    // 1：上线
    // 2：下线
    // 3：锁定
    public static final int STATUS_ONLINE = 1;
    public static final int STATUS_OFFLINE = 2;
    public static final int STATUS_LOCKED = 3;

    /**
     * Meant to hold one of the STATUS constants, but nothing checks this; before it is set it
     * reads 0, which matches none of them.
     */
    private int skuStatus;

    @Override
    public String toString() {
        return "BaseGoodsInfo{skuCode='" + getSkuCode() + "', skuName='" + getSkuName() + "', skuStatus='" + skuStatus + "'}";
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
    }
}
