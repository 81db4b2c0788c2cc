package com.torlafen.data;

import java.math.BigDecimal;

/**
 * Pooled weight reading: take instances with obtain and hand them back with recycle.
 */
public class WeightV2 {
    private String weightUnit = "";
    private BigDecimal weight;
    private BigDecimal tare;
    private Boolean positive = false;
    private Boolean isStableFlag = false;
    private Boolean isTaredFlag = false;
    private Boolean isZeroFlag = false;


    private WeightV2() {

    }

    /**
     * Resets nothing, so an instance from obtain keeps the last reading until initData or the
     * setters overwrite it.
     */
    private void clear(){

    }

    public static WeightV2 obtain(){
        synchronized (sPoolSync) {
            if (sPool != null) {
                WeightV2 m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new WeightV2();
    }

    private  int spaceCount(String str){
        return str.length();
    }


    public Boolean getStable() {
        return isStableFlag;
    }

    public BigDecimal getTare() {
        return this.tare;
    }

    public Boolean getTared() {
        return isTaredFlag;
    }

    public BigDecimal getWeight() {
        return this.weight;
    }

    public String getWeightUnit() {
        return this.weightUnit;
    }

    public Boolean getZero() {
        return isZeroFlag;
    }

    /**
     * Expects at least five comma-separated fields: tare, weight with unit, zero flag, tare flag
     * and stable flag. Shorter input throws an index exception that is not caught here.
     */
    public void initData(String data) {
        String[] weightList = data.split(",");

        // Tare is characters 2 to 8 of the first field.
        String tarestr = weightList[0].substring(1);
        tarestr = tarestr.substring(1, 8);
        tare = new BigDecimal(tarestr);

        String weightstr = weightList[1];

        // Weight field is a sign slot, seven characters, then a two-letter unit. For example "
        // 001.234kg" gives 1.234 and "kg", while "-001.234kg" keeps the minus and gives -1.234.
        positive = !(weightstr.substring(0, 1).equals("-"));
        if (positive) {
            weight = new BigDecimal(weightstr.substring(1, 8));
        } else {
            weight = new BigDecimal(weightstr.substring(0, 8));
        }
        weight.setScale(QHADScale.INSTANCE.getDecimalCount(),BigDecimal.ROUND_HALF_UP);
        weightUnit = weightstr.substring(8, 10);

        String zeroResult = weightList[2];
        String tareResult = weightList[3];
        String stableResult = weightList[4];
        //TODO,小数点位数重要
        if(ProtocolAnalysis.INSTANCE.getDecimal() == 0){
            QHADScale.INSTANCE.setDecimalCount(0);
        }else {
            try {
                // Digits after the dot set the decimal count, so "001.234" gives 3. With no dot
                // the index exception is caught and the count stays as before.
                String shiJibianma = weightstr.substring(1, 8);
                QHADScale.INSTANCE.setDecimalCount(shiJibianma.split("\\.")[1].length());
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }

        isStableFlag = stableResult.equals("S");
        // Tared means any tare flag other than "G". The stable and zero flags must match "S" and
        // "Z" exactly.
        isTaredFlag = !tareResult.equals("G");
        isZeroFlag = zeroResult.equals("Z");

    }

    public void recycle() {
        clear();
        synchronized (sPoolSync) {
            // With 50 instances already pooled, the recycled one is dropped. After recycle the
            // caller must not keep using it.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    public void setStable(Boolean stable) {
        this.isStableFlag = stable;
    }

    public void setTare(BigDecimal tare) {
        this.tare = tare;
    }

    public void setTared(Boolean tared) {
        this.isTaredFlag = tared;
    }


    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public void setZeroFlag(Boolean zeroFlag) {
        this.isZeroFlag = zeroFlag;
    }


    private WeightV2 next;

    private static final Object sPoolSync = new Object();
    private static WeightV2 sPool;
    private static int sPoolSize = 0;

    private static final int MAX_POOL_SIZE = 50;


}
