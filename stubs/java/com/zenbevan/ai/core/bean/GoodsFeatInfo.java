/*
 * Stand-in for GoodsFeatInfo of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.core.bean;

public class GoodsFeatInfo {
    private String skuCode;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
