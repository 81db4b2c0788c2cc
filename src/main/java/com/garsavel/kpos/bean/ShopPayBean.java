/*
 * Holds payment scan inputs with defaults, so an unset bean still reports barcode and sceneType as
 * "", money as "0.00" and way as "1".
 */
package com.garsavel.kpos.bean;

public class ShopPayBean {
    /**
     * Unlike the other fields, it has no default and no accessor, so it reads null until assigned.
     */
    public String is_analyze;//是否是分析成功
    private String barcode = "";
    private String money = "0.00";
    private String sceneType = "";
    private String way = "1";//被扫模式或者主动扫码模式

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
