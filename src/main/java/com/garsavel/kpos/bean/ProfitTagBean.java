/*
 * Name and type pair, both set by the constructor, public.
 */
package com.garsavel.kpos.bean;

public class ProfitTagBean {
    public String name;
    public String type;

    public ProfitTagBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
