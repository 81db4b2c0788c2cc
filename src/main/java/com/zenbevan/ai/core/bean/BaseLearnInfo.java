/*
 * Extends goods info with a creation time and a learn type, and can be seeded from an existing
 * goods record.
 */
package com.zenbevan.ai.core.bean;

public class BaseLearnInfo extends BaseGoodsInfo {

    private long createAt;

    private int learnType;

    public BaseLearnInfo() {

    }

    /**
     * Copies only the SKU code and name; skuStatus, createAt and learnType stay 0, and a null base
     * throws NullPointerException.
     */
    public BaseLearnInfo(BaseGoodsInfo base) {
        setSkuCode(base.getSkuCode());
        setSkuName(base.getSkuName());
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getLearnType() {
        return learnType;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setLearnType(int learnType) {
        this.learnType = learnType;
    }
}
