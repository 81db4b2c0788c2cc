/*
 * Reply from a gift exchange step; data carries only a stock warning text in item_stock_message.
 */
package com.garsavel.kpos.bean;

public class ExchangeGiftBean {


    /**
     * data : {"item_stock_message":"商品库存不足"}
     * code : 200
     * message : 成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * item_stock_message : 商品库存不足
         */

        public String item_stock_message;
    }
}
