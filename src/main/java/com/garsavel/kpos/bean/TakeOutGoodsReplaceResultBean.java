/*
 * Wraps a list of TakeOutGoodsReplaceBean items in data beside a code and message.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TakeOutGoodsReplaceResultBean implements Serializable {
    public String code;
    public String message;
    public DataBean data;

    /**
     * Implements Serializable because the outer bean holds it, and serializing the outer bean
     * would otherwise throw whenever data is non-null.
     */
    public static class DataBean implements Serializable {
        public List<TakeOutGoodsReplaceBean> item_list;
    }
}
