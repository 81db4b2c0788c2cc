/*
 * Detail reply: ExchangeGoodsBean rows plus sum_amt as text.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class ExchangeGoodsDetailInfoBean {

    /**
     * code : 200
     * data : {"detail":[],"sum_amt":"1560.0000"}
     * message : 当前页面有 1 条记录！
     */

    public String code;
    public DataDTO data;
    public String message;

    /**
     * An inner, not static, class, so each instance is tied to an enclosing
     * ExchangeGoodsDetailInfoBean.
     */
    public class DataDTO {
        /**
         * detail : []
         * sum_amt : 1560.0000
         */
        public List<ExchangeGoodsBean> detail;
        public String sum_amt;
    }
}
