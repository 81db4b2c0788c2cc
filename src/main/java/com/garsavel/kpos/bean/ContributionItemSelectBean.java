package com.garsavel.kpos.bean;

public class ContributionItemSelectBean {
    public String status; //0 正常 1禁止选择
    /**
     * All three positions start at 0 until a selection is made.
     */
    public int focusPosition = 0;//当前选中的一建id
    public int focusPositionX = 0;//当前选中的选中位置
    public int focusPositionY = 0;//当前选中的页码位置
}
