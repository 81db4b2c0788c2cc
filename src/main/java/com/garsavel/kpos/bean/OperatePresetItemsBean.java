package com.garsavel.kpos.bean;

/**
 * position is a primitive int, so it reads 0 until it is set.
 */
public class OperatePresetItemsBean {
    public String operate;//add或者del
    public String value;//商品码或者 默认项名称
    public String first_cls_no;
    public int position;//仅前端使用 满足一行两列的居中样式

}
