/*
 * Response holder whose data is a PresetSettingBean carrying the preset switches.
 */
package com.garsavel.kpos.bean;

public class PresetSettingResultBean  {

    public String code;
    public String message;
    public PresetSettingBean data;


}
