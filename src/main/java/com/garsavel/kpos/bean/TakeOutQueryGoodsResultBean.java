/*
 * Wraps a list of TakeOutGoodsReplaceBean items in data, the same data shape that
 * TakeOutGoodsReplaceResultBean uses.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeOutQueryGoodsResultBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public List<TakeOutGoodsReplaceBean> item_list;

    }
}
