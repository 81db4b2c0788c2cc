/*
 * Reply naming the input type to request, as text such as "1", plus a prompt message.
 */
package com.garsavel.kpos.bean;

public class ExchangeInputBean {


    /**
     * code : 200
     * data : {"type":"1"}
     * message : 请输入调往单据单号
     */

    public String code;
    public DataDTO data;
    public String message;

    public class DataDTO {
        /**
         * type : 1
         */

        public String type;
    }
}
