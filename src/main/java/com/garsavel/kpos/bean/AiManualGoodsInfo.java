/*
 * Holds a goods key, name and code as plain strings, with no defaults set.
 */
package com.garsavel.kpos.bean;

public class AiManualGoodsInfo {

    public String goodsKey;

    public String goodsName;

    public String goodsCode;
}
