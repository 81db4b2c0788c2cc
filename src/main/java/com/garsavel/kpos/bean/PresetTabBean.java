/*
 * One preset tab: cls_no, cls_name, higher_cls_no, and selection and edit flags, all kept as
 * strings.
 */
package com.garsavel.kpos.bean;

public class PresetTabBean {

    public String cls_no;
    public String cls_name;
    public String higher_cls_no;

    public String is_select;

    public String can_edit;
}
