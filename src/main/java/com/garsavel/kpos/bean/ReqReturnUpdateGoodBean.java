package com.garsavel.kpos.bean;

/**
 * qty, amount and price are strings; update_type says which of them changed, so set it together
 * with them.
 */
public class ReqReturnUpdateGoodBean {
    /**
     * 查询操作
     * operate
     */
    public String operate;

    /**
     * 商品消费码
     * code
     */
    public String code;

    /**
     * 数量-修改
     * qty
     */
    public String qty;

    /**
     * 金额-修改
     * amount
     */
    public String amount;

    /**
     * 价格-修改
     * price
     */
    public String price;
    /**
     * 操作类型 104-103-4：重量或数量变化导致“金额和数量商价格”变化
     * 104-103-5：商品售价变化
     */
    public String update_type;
    /**
     * 退货原因
     */
    public String reason;

    /**
     * 是否仅退款
     */
    public String refund_only;
}
