/*
 * Stand-in for ProductMatch of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmpos.bean;

public class ProductMatch {
    public String productNumber;
    public String productName;
    public String matchProductName;
    public String matchProductUrl;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setMatchProductName(String matchProductName) {
        this.matchProductName = matchProductName;
    }

    public String getMatchProductUrl() {
        return matchProductUrl;
    }

    public void setMatchProductUrl(String matchProductUrl) {
        this.matchProductUrl = matchProductUrl;
    }
}
