package com.garsavel.kpos.bean;

public class ErpInfoBean {

    /**
     * data : {"url":"http://www.baidu.com"}
     * code : 200
     * message : waiting
     */

    public DataDTO data;
    public String code;
    public String message;

    /**
     * url is a plain String and is not checked here.
     */
    public static class DataDTO {
        /**
         * url : http://www.baidu.com
         */

        public String url;
    }
}
