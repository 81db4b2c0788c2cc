/*
 * Describes one item. Most of its string fields start as empty strings and type starts as "0",
 * while show, a list of VipShowBean, starts null.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class MainItemBean {


    public String title = "";

    public String name = "";

    public String categoryName = "";

    public String categoryNo = "";

    public String phone = "";

    public String score = "";

    public List<VipShowBean> show;

    public String type = "0";

    public String member_code_pay;//员工码扫码时，不为空

}
