/*
 * Holds a code, a message and one PresetGoodItemBean as its data.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TabsItemResultBean implements Serializable {
    public String code;
    public String message;
    public PresetGoodItemBean data;

}
