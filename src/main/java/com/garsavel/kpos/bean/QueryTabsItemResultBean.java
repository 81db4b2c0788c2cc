/*
 * Serializable response wrapper: code, message and a PresetGoodItemBean payload.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class QueryTabsItemResultBean implements Serializable {

    /**
     * code : 1
     * message : 成功
     */

    public String code;
    public PresetGoodItemBean data;
    public String message;

}
