/*
 * Pairs a SKU with the time it was marked.
 */
package com.zenbevan.ai.core.bean;

public class MarkInfo {

    private long createAt;

    private SkuInfo skuInfo;

    public long getCreateAt() {
        return createAt;
    }

    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
    }
}
