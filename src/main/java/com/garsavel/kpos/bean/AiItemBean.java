/*
 * Response envelope whose data is a list of AIGoodsInfoBean goods records.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AiItemBean {
    public String code;
    public String message;
    public List<AIGoodsInfoBean> data;
}
