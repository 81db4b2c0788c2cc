/*
 * Stand-in for SkuInfo of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.core.bean;

/**
 * A goods the engine knows, and the similarity of a recognition to it.
 */
public class SkuInfo {
    private String skuCode;
    private String skuName;
    private float simi;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public float getSimi() {
        return simi;
    }

    public void setSimi(float simi) {
        this.simi = simi;
    }
}
