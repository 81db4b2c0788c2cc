/*
 * Carries a code and a message. Its nested Serializable DataDTO, which holds is_open_round_up, is
 * also the type of the order section in LoginBean's settings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class OrderSettingBean implements Serializable {

    /**
     * code : 1
     * message : success
     */
    //(0:失败，1：成功)
    public String code;

    public String message;


    /**
     * Implements Serializable so LoginBean's Serializable settings can hold it as a field.
     */
    public static class DataDTO implements Serializable{
        /**
         * is_open_round_up : 0
         */

        public String is_open_round_up;

    }
}
