package com.garsavel.kpos.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：取消会员充值次数限制
 */
public class CancelVipChargeBean {
    /**
     * code : 22
     * message : 会员充值撤销权限
     * data : {"message":"该会员今日已两次充值，无法进行合并支付。","title":"会员充值撤销提醒","default":"M1充值","ok":"继续","cancel_text":"充值"}
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        /**
         * message : 该会员今日已两次充值，无法进行合并支付。
         * title : 会员充值撤销提醒
         * default : M1充值
         * ok : 继续
         * cancel_text : 充值
         */
        public String message;
        public String title;
        /**
         * The JSON key is "default", which is a Java keyword, so the field is named defaultX and
         * the key is given in the annotation.
         */
        @SerializedName("default")
        public String defaultX;
        public String ok;
        public String cancel_text;
    }
}
