/*
 * Describes one print component by type, content, description, font, alignment, weight, width and
 * an optional url, with flags that hide its field name or its content.
 */
package com.garsavel.kpos.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TakeoutPrintContentBean implements Serializable {
    public int bottomSpace;
    public String componentType;
    public String content;
    public String desc;
    public int driverFontSize;
    public String fontSize;
    public String textAlign;
    public String weight;
    public String fieldName;
    public boolean hideFieldName;
    public boolean hideContent;
    public int width;
    public String url;

    /**
     * Returns "100" when weight is null or has length zero; for example "" gives "100", while
     * "700" is returned unchanged.
     */
    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "100" : weight;
    }
}
