package com.garsavel.kpos.bean;

public class ReqTakeoutReturnGoodBean {
    /**
     * 销货单ID
     * order_id
     */
    public String order_id;

    /**
     * 销货单行号，一行”代表“一个商品” 退单时，单笔小票 “按逗号”分割“，多笔小票”按分号
     * line_id
     */
    public String line_id;

    /**
     * 可以商品ID ，退单时，单笔小票 “按逗号”分割“，多笔小票”按分号
     * item_id
     */
    public String item_id;

    /**
     * 退单数量,, 退单时，单笔小票 “按逗号”分割“，多笔小票”按分号
     * qty
     */
    public String qty;

    /**
     * 操作（105-104：处理第三方平台商品退货请求）
     * operate
     */
    public String operate;
}
