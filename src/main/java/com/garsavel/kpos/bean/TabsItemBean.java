/*
 * One item shown under a tab. select is a String while isDeleteSelect is a boolean starting false,
 * so the two flags are checked differently.
 */
package com.garsavel.kpos.bean;

public class TabsItemBean {

    public String code;
    public String name;
    public String sale_price;
    public String select;
    public String amount;
    public String is_grade_pop;
    public String remote_image;
    public String local_image;
    public String key;
    public String unit;
    public String ai_code_new;
    public String short_code;
    public boolean isDeleteSelect;


}
