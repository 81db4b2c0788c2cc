/*
 * Pairs a weight string and a way string, both set by the only constructor and public afterward.
 */
package com.garsavel.kpos.bean;

public class InputAgainBean {
    public InputAgainBean(String weight, String way) {
        this.weight = weight;
        this.way = way;
    }

    public String weight;
    public String way;
}
