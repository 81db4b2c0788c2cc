/*
 * Carries a code, a weight, a box weight and a no-price flag; the four-argument constructor sets
 * all four, and the empty one leaves null and false.
 */
package com.garsavel.kpos.bean;

public class RoundOffWeightBean {

    public String code;
    public String weight;
    public boolean isItemNoPrice;
    public String boxWeight;

    public RoundOffWeightBean() {
    }

    public RoundOffWeightBean(String code, String weight, boolean isItemNoPrice, String boxWeight) {
        this.code = code;
        this.weight = weight;
        this.isItemNoPrice = isItemNoPrice;
        this.boxWeight = boxWeight;
    }
}
