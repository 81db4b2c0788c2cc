package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * code : 0
 * data : {"is_weigh_load_warn":1,"is_kg_switch":1,"is_continuous_weighing":0,"is_kg_display_use_jin_weight":1,"is_round_up":1}
 * message : 获取ret:1
 */

public class WeightSettingBean implements Serializable {


    public String code;
    public DataDTO data;
    public String message;

    /**
     * Every setting is text, so compare with strings such as "1", not numbers. For
     * is_kg_display_use_jin_weight, 0.5 kg = 1 jin, so a 1.5 kg reading is 3 jin.
     */
    public static class DataDTO implements Serializable {
        /**
         * 是否需要开启调用硬件获取重量的功能
         * 1：开启
         * 2：关闭
         */
        public String is_weigh_load_warn;

        /**
         * 是否为公斤为单位：
         * 1：公斤
         * 2：斤
         */
        public String is_kg_switch;
        /**
         * 是否连续称重：称重一次后可继续称重下一件商品
         * 1：连续称重
         * 0：不是连续称重
         */
        public String is_continuous_weighing;

        /**
         * 主机称重设置参数
         * is_kg_display_use_jin_weight　是否为公斤为单位：
         * 0：公斤
         * 1：斤
         * 0.5 = 1斤
         * 1=2斤
         */
        public String is_kg_display_use_jin_weight;

        /**
         * 主机传输重量，是否四舍五入
         * 1：四舍五入
         * 0：不四舍五入
         */
        public String is_round_up;
    }
}
