/*
 * Extends the learn record with the pricing and sale fields of one item: SPU and bar codes,
 * original and sale price, sale amount, weight and the price unit plus two price-change fields.
 */
package com.zenbevan.ai.core.bean;

public class LearnInfo extends BaseLearnInfo {

    /**
     * Values for priceUnit: weight-based or count-based pricing.
     */
    public static final int PRICE_UNIT_WEIGHT = 0;
    public static final int PRICE_UNIT_COUNT = 1;

    private String spuCode;
    private String barCode;
    /**
     * Prices and amounts are plain ints with no unit conversion or range check here; each starts
     * at 0 until set.
     */
    private int originPrice;
    private int salePrice;
    private int saleAmount;
    private int weight;
    /**
     * Expected to be PRICE_UNIT_WEIGHT or PRICE_UNIT_COUNT, but any int is accepted; an unset
     * field reads 0, which equals PRICE_UNIT_WEIGHT, so it looks weight-priced by default.
     */
    private int priceUnit;
    private int priceChangeType;
    private int priceChangeField;

    public String getBarCode() {
        return barCode;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public int getPriceChangeField() {
        return priceChangeField;
    }

    public int getPriceChangeType() {
        return priceChangeType;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public int getWeight() {
        return weight;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setPriceChangeField(int priceChangeField) {
        this.priceChangeField = priceChangeField;
    }

    public void setPriceChangeType(int priceChangeType) {
        this.priceChangeType = priceChangeType;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
