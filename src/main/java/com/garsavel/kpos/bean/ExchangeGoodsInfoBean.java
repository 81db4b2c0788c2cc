/*
 * Reply listing exchange goods as ExchangeGoodsBean entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class ExchangeGoodsInfoBean {

    /**
     * code : 200
     * data : {"list":[],"total_amt":"1785.0000","total_qty":"1","total_count":"10"}
     * message : 输入门店编码，获取该仓库商品！
     */

    public String code;
    public DataDTO data;
    public String message;

    /**
     * Non-static inner class; of the sample's keys only list has a field here.
     */
    public class DataDTO {
        /**
         * list : []
         * total_amt : 1785.0000
         * total_qty : 1
         * total_count : 10
         */

        public List<ExchangeGoodsBean> list;
    }
}
