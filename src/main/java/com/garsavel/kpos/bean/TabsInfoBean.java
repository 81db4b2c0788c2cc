/*
 * One tab entry; can_edit is text, while isSelect and isDeleteSelect are independent booleans that
 * start false.
 */
package com.garsavel.kpos.bean;

public class TabsInfoBean {

    public String tab_no;
    public String tab_name;
    public String can_edit;
    public boolean isSelect;
    public boolean isDeleteSelect;


}
