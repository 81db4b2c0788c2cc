/*
 * Holds three timing values for one recognition run. total is stored on its own and is not
 * computed from the other two.
 */
package com.zenbevan.ai.core.bean;

public class RecogDurationInfo {
    private int bzAlgo;
    private int elsAlgo;
    private int total;

    public int getBzAlgo() {
        return bzAlgo;
    }

    public int getElsAlgo() {
        return elsAlgo;
    }

    public int getTotal() {
        return total;
    }

    public void setBzAlgo(int bzAlgo) {
        this.bzAlgo = bzAlgo;
    }

    public void setElsAlgo(int elsAlgo) {
        this.elsAlgo = elsAlgo;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
