/*
 * Holds one product as read from JSON by Gson, the element type of the product list in a
 * recognition response: identifiers and codes, price and tare settings, promotion period and
 * price, sale dates, department, status flags and a recognition confidence. Every field has a
 * getter, but confidence is the only one with a setter, so it is the only value callers can change
 * after parsing. Keys come from @SerializedName, so a field can be renamed without changing the
 * JSON as long as the annotation is kept.
 */
package com.mitator.saas.fresh.domain.edge;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EdgeProductBean implements Serializable {


    @SerializedName("info")
    private String info;
    @SerializedName("imageId")
    private String imageId;
    /**
     * id, classId and groupClassId stay 0 if absent, so a 0 cannot be told apart from a missing
     * key.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("classId")
    private int classId;
    @SerializedName("groupClassId")
    private int groupClassId;
    @SerializedName("shortCode")
    private String shortCode;
    @SerializedName("code")
    private String code;
    @SerializedName("plu")
    private String plu;
    @SerializedName("labelNo")
    private int labelNo;
    @SerializedName("priceUnit")
    private String priceUnit;
    /**
     * Prices and tare weight are ints and read as 0 when their key is missing.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("tareUnit")
    private String tareUnit;
    @SerializedName("tareWeight")
    private int tareWeight;
    /**
     * discountFlag, changePriceFlag and promotionMode are plain ints; this class gives their
     * values no meaning and does no checks.
     */
    @SerializedName("discountFlag")
    private int discountFlag;
    @SerializedName("changePriceFlag")
    private int changePriceFlag;
    @SerializedName("promotionMode")
    private int promotionMode;
    /**
     * Promotion times and the other dates are raw strings that this class neither parses nor
     * compares.
     */
    @SerializedName("promotionStartDateTime")
    private String promotionStartDateTime;
    @SerializedName("promotionEndDateTime")
    private String promotionEndDateTime;
    @SerializedName("promotionPrice")
    private int promotionPrice;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("syncDate")
    private String syncDate;
    /**
     * confidence is 0.0 when the key is missing and can be overwritten through setConfidence.
     */
    @SerializedName("confidence")
    private double confidence;
    @SerializedName("packedDate")
    private String packedDate;
    @SerializedName("sellBydDate")
    private String sellBydDate;
    @SerializedName("sellBydDateUnit")
    private String sellBydDateUnit;
    @SerializedName("deptCode")
    private int deptCode;
    @SerializedName("deptName")
    private String deptName;
    /**
     * deleted and canSale default to false when the JSON lacks them, so a missing canSale reads
     * the same as an explicit false.
     */
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("name")
    private String name;
    @SerializedName("tag")
    private String tag;
    @SerializedName("canSale")
    private boolean canSale;
    @SerializedName("shortName")
    private String shortName;

    public int getChangePriceFlag() {
        return changePriceFlag;
    }

    public int getClassId() {
        return classId;
    }

    public String getCode() {
        return code;
    }

    public double getConfidence() {
        return confidence;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getDiscountFlag() {
        return discountFlag;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public int getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getInfo() {
        return info;
    }

    public int getLabelNo() {
        return labelNo;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public String getPackedDate() {
        return packedDate;
    }

    public String getPlu() {
        return plu;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPromotionEndDateTime() {
        return promotionEndDateTime;
    }

    public int getPromotionMode() {
        return promotionMode;
    }

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionStartDateTime() {
        return promotionStartDateTime;
    }

    public String getSellBydDate() {
        return sellBydDate;
    }

    public String getSellBydDateUnit() {
        return sellBydDateUnit;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getTag() {
        return tag;
    }

    public String getTareUnit() {
        return tareUnit;
    }

    public int getTareWeight() {
        return tareWeight;
    }

    public boolean isCanSale() {
        return canSale;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Replaces the confidence in place, so every holder of this object, such as a recognize
     * response's product list, sees the new value.
     */
    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }
}
