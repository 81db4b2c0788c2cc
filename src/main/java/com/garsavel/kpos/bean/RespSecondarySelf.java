package com.garsavel.kpos.bean;

public class RespSecondarySelf {

    /**
     * code : 200
     * message : 获取成功
     * data : {"notifyType":"1","notifyMsg":"courier arrived"}
     */

    public String code;
    public String message;
    public DataDTO data;

    /**
     * notifyType is a string code, "1" in the sample, so compare it as text.
     */
    public static class DataDTO {
        /**
         * notifyType : 1
         * notifyMsg : courier arrived
         */

        public String notifyType;
        public String notifyMsg;
    }
}
