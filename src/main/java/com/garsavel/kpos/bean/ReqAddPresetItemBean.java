package com.garsavel.kpos.bean;

/**
 * 预置商品添加请求
 */
public class ReqAddPresetItemBean {
    /**
     * 操作标识
     * 添加预置商品场景编号:001
     */
    public String operate;

    /**
     * 商品条码或拼音
     */
    public String code;

    /**
     * 要显示的类型:item:商品item_clsno：商品分类
     */
    public String kind;
    /**
     * 如果kind = "item_clsno" 需要返回值item_clsno
     */
    public String item_clsno;
}
