/*
 * One packing box entry: number, name, specs and weight, all kept as strings.
 */
package com.garsavel.kpos.bean;

public class PackingBoxBean {

    public String box_no;
    public String name;
    public String specs;
    public String weight;
}
