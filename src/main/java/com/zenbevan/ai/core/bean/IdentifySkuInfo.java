/*
 * Describes one recognized SKU: its codes, name and a similarity score. It implements Serializable
 * so instances can be written with Java serialization.
 */
package com.zenbevan.ai.core.bean;

import java.io.Serializable;

public class IdentifySkuInfo implements Serializable {

    private String skuCode = null;

    private String skuName = null;

    private String spuCode = null;

    /**
     * Similarity score of the match; it reads 0 until set, and no range is enforced here.
     */
    private float      simi;         // 相似度

    public float getSimi() {
        return simi;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSimi(float simi) {
        this.simi = simi;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
