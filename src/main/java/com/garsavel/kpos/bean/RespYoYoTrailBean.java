/*
 * Response with an int code, an Object msg that is null in the sample, and a DataBean holding a
 * trial code, a day count, cutoff text and an int type.
 */
package com.garsavel.kpos.bean;

public class RespYoYoTrailBean {

    /**
     * code : 200
     * msg : null
     * data : {"code":"<trial-code>","trialDays":30,"activationCutoffTime":"2022-07-25 09:52:44","type":2}
     */
    public int code;
    public Object msg;
    public DataBean data;

    public static class DataBean {
        public String code;
        public int trialDays;
        public String activationCutoffTime;
        public int type;
    }
}
