/*
 * Response wrapper with a static DataDTO of six public strings whose names also appear in
 * WebSocketBean.DataBean, where they are private behind accessors.
 */
package com.garsavel.kpos.bean;

/**
 * 只包含任务基本信息
 * code : 0
 * data : {"now":"2021-11-22 15:29:53","refresh":"0","voices":"0","prints":"0","untreated_count":"0","wait_self_shipping_count":"0"}
 * message :
 */

public class WebSocketInfoBean {

    /**
     * now : 2021-11-22 15:29:53
     * refresh : 0
     * voices : 0
     * prints : 0
     * untreated_count : 0
     * wait_self_shipping_count : 0
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public String now;
        public String refresh;
        public String voices;
        public String prints;
        public String untreated_count;
        public String wait_self_shipping_count;
    }
}
