package com.garsavel.kpos.bean;

/**
 * <pre>
 *     desc   : 手动输入时称重需要传操作
 * </pre>
 */
public class ReqItemFreshAmtBean {
    /**
     * 产品售价
     * sale_price
     */
    public String sale_price;

    /**
     * 数量
     * qty
     */
    public String qty;

    /**
     * 是否计算保鲜期售价
     * is_calc_fresh_amt
     */
    public String is_calc_fresh_amt;
}
