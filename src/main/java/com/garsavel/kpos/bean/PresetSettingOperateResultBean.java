/*
 * Response to a preset setting operation; data reports is_change along with the messages to show
 * and to describe the change.
 */
package com.garsavel.kpos.bean;

public class PresetSettingOperateResultBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String is_change;
        public String show_msg;
        public String change_msg;
    }
}
