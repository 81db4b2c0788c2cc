/*
 * Response holder for preset class settings: current and max level, a preset item number and a
 * secondary flag, all kept as strings.
 */
package com.garsavel.kpos.bean;

public class PresetClsSettingBean {

    public String code;
    public String message;
    public DataDTO data;


    /**
     * Levels are strings, so comparing current_level with max_level needs parsing first.
     */
    public static class DataDTO {

        public String current_level;
        public String max_level;
        public String preset_item_no;
        public String is_preset_item_secondary;
        
    }
}
