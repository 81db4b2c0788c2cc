/*
 * Builds the JSON body of a feedback request about a product: what was chosen (code, plu, name,
 * classId), the weight, price and amount, and identifiers for the operator, store, device, client
 * and license. Callers fill it through setters, and Gson writes each field under its
 * @SerializedName key, which here equals the field name. With a default Gson, string fields left
 * unset are omitted from the JSON, while unset int fields are sent as 0.
 */
package com.mitator.saas.fresh.domain.edge;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EdgeFeedbackRequestBean implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("plu")
    private String plu;
    /**
     * operation is a free string; the class defines no fixed set of values for it.
     */
    @SerializedName("operation")
    private String operation;
    @SerializedName("operatorNo")
    private String operatorNo;
    /**
     * weight, price and amount hold whole numbers only, so any fractional quantity has to be
     * turned into an integer unit before its setter is called.
     */
    @SerializedName("weight")
    private int weight;
    @SerializedName("price")
    private int price;
    @SerializedName("amount")
    private int amount;
    @SerializedName("productNo")
    private String productNo;
    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * clientIp is whatever the caller sets; nothing here fills it in.
     */
    @SerializedName("clientIp")
    private String clientIp;
    @SerializedName("storeNo")
    private String storeNo;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("productVersion")
    private String productVersion;
    /**
     * Uses the same JSON key as the requestId in EdgeRecognizeResponseBean.
     */
    @SerializedName("requestId")
    private String requestId;
    /**
     * classId is an int, unlike the string identifiers around it, so it is sent as 0 even when
     * never set.
     */
    @SerializedName("classId")
    private int classId;
    @SerializedName("name")
    private String name;
    /**
     * The client fields form a second set of identity values next to deviceNo, storeNo and
     * storeName; the bean sends both sets as given and does not relate them.
     */
    @SerializedName("clientDeviceType")
    private String clientDeviceType;
    @SerializedName("clientMerchantId")
    private String clientMerchantId;
    @SerializedName("clientPosNo")
    private String clientPosNo;
    @SerializedName("clientProductType")
    private String clientProductType;
    @SerializedName("clientStoreId")
    private String clientStoreId;
    @SerializedName("clientStoreName")
    private String clientStoreName;
    @SerializedName("licenseNo")
    private String licenseNo;


    /**
     * Getters return the stored values unchanged, and a getter for a field never set returns null
     * or 0.
     */
    public int getAmount() {
        return amount;
    }

    public int getClassId() {
        return classId;
    }

    public String getClientDeviceType() {
        return clientDeviceType;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getClientMerchantId() {
        return clientMerchantId;
    }

    public String getClientPosNo() {
        return clientPosNo;
    }

    public String getClientProductType() {
        return clientProductType;
    }

    public String getClientStoreId() {
        return clientStoreId;
    }

    public String getClientStoreName() {
        return clientStoreName;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

    public String getPlu() {
        return plu;
    }

    public int getPrice() {
        return price;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Setters store values as given with no checks: null strings, negative numbers and repeated
     * calls are all accepted, and the last value set wins.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClientDeviceType(String clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientMerchantId(String clientMerchantId) {
        this.clientMerchantId = clientMerchantId;
    }

    public void setClientPosNo(String clientPosNo) {
        this.clientPosNo = clientPosNo;
    }

    public void setClientProductType(String clientProductType) {
        this.clientProductType = clientProductType;
    }

    public void setClientStoreId(String clientStoreId) {
        this.clientStoreId = clientStoreId;
    }

    public void setClientStoreName(String clientStoreName) {
        this.clientStoreName = clientStoreName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
