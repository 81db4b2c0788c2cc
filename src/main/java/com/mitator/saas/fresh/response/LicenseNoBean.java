/*
 * Holds six device and store identity values in private fields reached only through their getters
 * and setters. Nothing validates or links the values, so any combination can be stored. A String
 * left unset reads as null.
 */
package com.mitator.saas.fresh.response;

public class LicenseNoBean {
    private String deviceNo;
    private String dishType;
    /**
     * distributorId and merchantId are primitive ints that start at 0, so a value never set cannot
     * be told apart from a real 0.
     */
    private int distributorId;
    private int merchantId;
    private String storeName;
    private String storeNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDishType() {
        return dishType;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDishType(String dishType) {
        this.dishType = dishType;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }
}
